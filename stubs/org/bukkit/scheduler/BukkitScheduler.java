package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Bukkit API (see README): tasks on the server's ticks; time moves only by tick(). */
public class BukkitScheduler {

	private final Map<Integer, Task> tasks = new TreeMap<Integer, Task>();
	private int lastId;
	private long currentTick;

	public int scheduleSyncDelayedTask (JavaPlugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	/** Runs the task when delay ticks have passed (0: the next tick), then every period ticks. */
	public int scheduleSyncRepeatingTask (JavaPlugin plugin, Runnable task, long delay, long period) {
		// Period 0 runs the task once here, while Bukkit runs a repeating task with period 0 every
		// tick.
		tasks.put(++lastId, new Task(task, currentTick + Math.max(delay, 1), period));
		return lastId;
	}

	public void cancelTask (int taskId) {
		tasks.remove(taskId);
	}

	/** One tick: the tasks due run in the order they were scheduled. */
	public void tick() {
		currentTick++;
		for (Map.Entry<Integer, Task> entry : new ArrayList<Map.Entry<Integer, Task>>(tasks.entrySet())) {
			Task task = entry.getValue();
			if (task.nextTick == currentTick && tasks.containsKey(entry.getKey())) {
				if (task.period > 0) {
					task.nextTick += task.period;
				} else {
					tasks.remove(entry.getKey());
				}
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static class Task {

		private final Runnable runnable;
		private final long period;
		private long nextTick;

		Task (Runnable runnable, long nextTick, long period) {
			this.runnable = runnable;
			this.nextTick = nextTick;
			this.period = period;
		}
	}
}
