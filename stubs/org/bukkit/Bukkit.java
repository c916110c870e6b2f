// Stand-in for Bukkit's API, not its code: the running server, reached statically.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit{

	/**
	 * Any new Server replaces it; Bukkit's setServer allows one.
	 */
	static Server server;

	public static Server getServer(){
		return server;
	}

	public static BukkitScheduler getScheduler(){
		return server.getScheduler();
	}

	public static PluginManager getPluginManager(){
		return server.getPluginManager();
	}
}
