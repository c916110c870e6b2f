// Stand-in for Bukkit's API, not its code: the colours a message may carry.
package org.bukkit;

public enum ChatColor{

	DARK_RED;

	@Override
	public String toString(){
		return "\u00a74";
	}
}
