// Stand-in for Bukkit's API, not its code: a loaded plug-in.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin{

	Server getServer();
}
