package me.quadero.countdownlib;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Countdown {

	public long time;
	private boolean isCountdownCancelled = false;
	private long interval;
	private Plugin plugin;
	private Countdown instance;
	private UUID ID;
	private int taskID;
	 
	public Countdown(long time,long interval,boolean intervalToSeconds, Plugin plugin){//interval is in seconds if intervalToSeconds is set, otherwise in ticks
		this.time = time;
		// For example, an interval of 1 with intervalToSeconds becomes 20 ticks.
		this.interval = intervalToSeconds? interval*20 : interval;//20 ticks per second
		this.plugin = plugin;
		instance = this;
		ID = UUID.randomUUID();
	}
	
	public UUID start(){
		// The first run comes one interval after start, not right away.
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new CountdownTask(), interval, interval);
		return ID;
	}
	
	public void setCancelled(boolean cancel){
		isCountdownCancelled = cancel;
	}
	
	private class CountdownTask implements Runnable{

		@Override
		public void run() {
			
			// With time 3, ticks report 3, 2 and 1, and the end event fires on the fourth run.
			if(time<=0&&!isCountdownCancelled){//if the countdown is not canceled and the time has run out
				// Fire before cleanup, since cleanup nulls ID and instance.
				CountdownEndEvent event = new CountdownEndEvent(ID,instance);//call the end event
				Bukkit.getPluginManager().callEvent(event);
				isCountdownCancelled = true;//stop further ticks
				cleanup(); //remove from memory
			}
			
			if(!isCountdownCancelled){//if countdown is not canceled
				CountdownTickEvent event = new CountdownTickEvent(instance, time, ID);//call tick event
				Bukkit.getPluginManager().callEvent(event);
				time--;
			}else{//ended or cancelled
				Bukkit.getScheduler().cancelTask(taskID);
			}
			
		}
		
	}
	
	
	public Plugin getPlugin(){
		return this.plugin;
	}
	
	/**
	 * After this, getID returns null.
	 */
	public void cleanup(){
		time = 0;
		plugin = null;
		instance = null;
		ID = null;
		System.gc();
	}
	
	public UUID getID(){
		return ID;
	}
	
}
