// Stand-in for Bukkit's API, not its code: the class a plug-in's main class extends.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin{

	public void onEnable(){
	}

	public Server getServer(){
		return Bukkit.getServer();
	}

	public Logger getLogger(){
		// Bukkit names it from plugin.yml.
		return Logger.getLogger(getClass().getSimpleName());
	}

	public Command getCommand(String name){
		return getServer().getCommand(name);
	}
}
