// Stand-in for Bukkit's API, not its code: a command declared in plugin.yml.
package org.bukkit.command;

public class Command{

	private CommandExecutor executor;

	public CommandExecutor getExecutor(){
		return executor;
	}

	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}
}
