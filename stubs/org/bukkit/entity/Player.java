// Stand-in for Bukkit's API, not its code: a player; an operator has every permission.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Player implements CommandSender{

	private final String name;
	private final boolean op;

	public Player(String name, boolean op){
		this.name = name;
		this.op = op;
	}

	public String getName(){
		return name;
	}

	public void sendMessage(String message){
		System.out.println("[to " + name + "] " + message);
	}

	public boolean hasPermission(String permission){
		return op;
	}

	// A typed "/command" runs unless a listener cancels it.
	public void chat(String line){
		// Plain chat is dropped here; Bukkit would broadcast it.
		if(line.startsWith("/")){
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, line);
			Bukkit.getPluginManager().callEvent(event);
			if(!event.isCancelled()){
				Bukkit.getServer().dispatchCommand(this, line.substring(1));
			}
		}
	}
}
