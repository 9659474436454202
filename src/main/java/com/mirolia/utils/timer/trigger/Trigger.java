/*
 * TimerTask with a fixed name, the key ScheduledManager stores it under; subclasses choose the
 * timing in schedule.
 */
package com.mirolia.utils.timer.trigger;

import java.util.Timer;
import java.util.TimerTask;

public abstract class Trigger extends TimerTask {
	private final String name;

	protected Trigger(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	// 把自己排进timer
	public abstract void schedule(Timer timer);
}
