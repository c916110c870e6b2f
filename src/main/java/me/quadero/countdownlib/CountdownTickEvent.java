/*
 * Bukkit event fired on each countdown interval, carrying the time left before that interval's
 * decrement. Handlers can cancel the countdown or reset its remaining time.
 */
package me.quadero.countdownlib;

import java.util.UUID;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class CountdownTickEvent extends Event implements Cancellable{
	
	private boolean cancelled=false;
	private Countdown countdown;
	private long timeLeft;
	private UUID countdownUUID;
	private static final HandlerList handlers = new HandlerList();
	
	public CountdownTickEvent(Countdown c,long timeLeft,UUID countdownUUID){
		this.countdown = c;
		this.timeLeft = timeLeft;
		this.countdownUUID = countdownUUID;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * The countdown's task sees the flag on its next run and stops without firing an end event.
	 */
	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
		countdown.setCancelled(cancel);//cancel the actual countdown
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
	    return handlers;
	}
	
	public Countdown getCountdown(){
		return countdown;
	}
	
	public long getTimeLeft(){
		return timeLeft;
	}
	
	public UUID getCountdownUUID(){
		return countdownUUID;
	}
	
	/**
	 * Values of zero or less are ignored. The task decrements after firing this event, so setting
	 * 5 makes the next tick report 4.
	 */
	public void setRemainingTime(int remainingTime){
		if(remainingTime>0){
			countdown.time = remainingTime;
		}
	}	
	
}
