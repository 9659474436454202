/*
 * Process-wide registry running triggers on one daemon Timer, keyed by name: scheduling a name
 * again first cancels and drops the earlier trigger. Both methods lock the manager.
 */
package com.mirolia.utils.timer.schedule;

import com.mirolia.utils.timer.trigger.Trigger;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class ScheduledManager {
	private static ScheduledManager instance = new ScheduledManager();
	private final Timer timer = new Timer("ScheduledManager", true);
	private final Map<String, Trigger> triggers = new HashMap<String, Trigger>();

	public static ScheduledManager getInstance() {
		return instance;
	}

	public synchronized void schedule(Trigger trigger) {
		cancel(trigger.getName());
		triggers.put(trigger.getName(), trigger);
		trigger.schedule(timer);
	}

	public synchronized void cancel(String name) {
		// An unknown name is a no-op.
		Trigger trigger = triggers.remove(name);
		if (trigger != null) {
			trigger.cancel();
		}
	}
}
