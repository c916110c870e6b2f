// Stand-in for Bukkit's API, not its code: something that happens, called on its HandlerList.
package org.bukkit.event;

public abstract class Event{

	public abstract HandlerList getHandlers();
}
