/*
 * Runs the job on the Timer's thread, passing itself so the job sees its name; a start already
 * past runs at once.
 */
package com.mirolia.utils.timer.trigger;

import com.mirolia.utils.timer.schedule.Job;

import java.util.Date;
import java.util.Timer;

// 在start时刻执行一次job
public class SimpleTrigger extends Trigger {
	private final Date start;
	private final Job job;

	public SimpleTrigger(String name, Date start, Job job) {
		super(name);
		this.start = start;
		this.job = job;
	}

	@Override
	public void run() {
		job.execute(this);
	}

	@Override
	public void schedule(Timer timer) {
		timer.schedule(this, start);
	}
}
