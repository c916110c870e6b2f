/*
 * Blocks one named player from running one command until a countdown ends, then stops listening.
 * The constructor starts a countdown that ticks once per second and registers this object as a
 * listener. Tick events with this countdown's UUID store the seconds left, the command handler
 * puts that number into the denial message, and the end event with the same UUID unregisters the
 * listener.
 */
package me.quadero.countdownlib;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;

public class CommandCooldown implements Listener{

	private Countdown c;
	private UUID id;
	private String command;
	/**
	 * Starts equal to defaultMessage, so the equality check in the command handler can tell
	 * whether a custom message was given.
	 */
	private String deniedMessage = ChatColor.DARK_RED + "You cant use this command for another %d seconds";
	private final String defaultMessage =  ChatColor.DARK_RED + "You cant use this command for another %d seconds";
	private String playerToBlock;
	/**
	 * Stays 0 until the first tick event, which arrives one interval after start, so a player
	 * denied in that first second is shown 0.
	 */
	private long timeLeft;
	
	public CommandCooldown(long cooldownLength,String command,String playerToBlock){
		c = new Countdown(cooldownLength, 1L, true, CountdownLib.getInstance());
		this.command = command;
		this.playerToBlock = playerToBlock;
		CountdownLib.getInstance().getServer().getPluginManager().registerEvents(this, CountdownLib.getInstance());
		id = c.start();
	}
	
	public CommandCooldown(long cooldownLength,String command,Plugin belongsTo,String deniedMessage,String playerToBlock){
		c = new Countdown(cooldownLength, 1L, true, belongsTo);
		this.command = command;
		this.deniedMessage = deniedMessage;
		this.playerToBlock = playerToBlock;
		belongsTo.getServer().getPluginManager().registerEvents(this, belongsTo);
		id = c.start();
	}
	
	private void finishCooldown(){
		c = null;
		id = null;
		command = null;
		deniedMessage = null;
		HandlerList.unregisterAll(this);
		System.gc();
	}
	
	@EventHandler
	public void onCountdownEndEvent(CountdownEndEvent e){
		if(e.getCountdownUUID().equals(id)){
			finishCooldown();
		}
	}
	
	@EventHandler
	public void onCountdownTickEvent(CountdownTickEvent e){
		if(e.getCountdownUUID().equals(id)){
			timeLeft = e.getTimeLeft();
		}
	}
	
	@EventHandler
	public void onPlayerCommandPreprocessEvent(PlayerCommandPreprocessEvent e){
		// Removes every "/", so "/home set" becomes "home set" and the typed command is "home".
		// Matching against command and against the player name is case-sensitive.
		String message = e.getMessage().replace("/", "");
		
		int commandEnd;
		
		if(message.contains(" ")){
			commandEnd = message.indexOf(" ");
		}else{
			commandEnd = message.length();
		}
		
		String typedCommand = message.substring(0,commandEnd);
		
		if(typedCommand.equals(command)){
			if(e.getPlayer().getName().equals(playerToBlock)){
				e.setCancelled(true);
				if(deniedMessage.equals(defaultMessage)){//No custom deniedMessage
					e.getPlayer().sendMessage(String.format(deniedMessage, timeLeft));
				}else{
					// A custom message without %d is sent unchanged; with %d, the number of
					// seconds left is put in its place.
					if(deniedMessage.contains("%d")){//If there is a place for the remaining time in the string
						e.getPlayer().sendMessage(String.format(deniedMessage, timeLeft));
					}else{
						e.getPlayer().sendMessage(deniedMessage);
					}
				}
			}
		}
	}
	
}
