/*
 * Bukkit event fired once, when a countdown's time reaches zero. It carries the countdown and its
 * UUID so that listeners can match it against the UUID returned by start.
 */
package me.quadero.countdownlib;

import java.util.UUID;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class CountdownEndEvent extends Event{

	private static final HandlerList handlers = new HandlerList();
	private Countdown countdown;
	private UUID countdownID;
	
	public CountdownEndEvent(UUID ID,Countdown countdown){
		countdownID = ID;
		this.countdown = countdown;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public UUID getCountdownUUID(){
		return countdownID;
	}
	
	public Countdown getCountdown(){
		return countdown;
	}

	public static HandlerList getHandlerList() {
	  return handlers;
	}
	
}
