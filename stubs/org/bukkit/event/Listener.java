// Stand-in for Bukkit's API, not its code: a class whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener{
}
