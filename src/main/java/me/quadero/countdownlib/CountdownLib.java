/*
 * Plugin entry point. It binds the countdown command to a CommandCountdown, which also listens for
 * end events, and exposes the plugin through getInstance.
 */
package me.quadero.countdownlib;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class CountdownLib extends JavaPlugin implements Listener{

	private static CountdownLib instance;
	
	@Override
	public void onEnable(){
		getLogger().info("[CountdownLib]loaded");
		CommandCountdown ccd;
		getCommand("countdown").setExecutor(ccd = new CommandCountdown(this));
		this.getServer().getPluginManager().registerEvents(ccd, this);
		instance = this;
	}
	
	public static CountdownLib getInstance(){
		return instance;
	}
	
}
