// Stand-in for Bukkit's API, not its code: the colours a message may carry.
package org.bukkit;

public enum ChatColor{

	DARK_RED('4');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "\u00a7" + code;
	}
}
