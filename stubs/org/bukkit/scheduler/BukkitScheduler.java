// Stand-in for Bukkit's API, not its code: runs tasks on the server's ticks, 20 a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler{

	private record Task(Runnable task, long first, long period){
	}

	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private int ids;
	private long now;

	// Runs the task first after delay ticks, then every period ticks; returns its id.
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period){
		tasks.put(++ids, new Task(task, now + delay, period));
		return ids;
	}

	public void cancelTask(int taskId){
		tasks.remove(taskId);
	}

	public void tick(){
		now++;
		for(Task t : new ArrayList<>(tasks.values())){//a task may schedule another
			// Period 0 divides by zero; Bukkit treats it as 1.
			if(now >= t.first() && (now - t.first()) % t.period() == 0){
				t.task().run();
			}
		}
	}
}
