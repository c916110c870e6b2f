// Stand-in for Bukkit's API, not its code: who sends a command, the console or a player.
package org.bukkit.command;

public interface CommandSender{

	String getName();

	void sendMessage(String message);

	boolean hasPermission(String permission);
}
