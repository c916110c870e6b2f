// Stand-in for Bukkit's API, not its code: registers listeners and calls events.
package org.bukkit.plugin;

import java.lang.reflect.Method;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class PluginManager{

	// Each @EventHandler method joins the HandlerList of the event it takes.
	public void registerEvents(Listener listener, Plugin plugin){
		// Plugin ignored; Bukkit throws unless it is enabled.
		for(Method method : listener.getClass().getDeclaredMethods()){
			if(method.isAnnotationPresent(EventHandler.class)){
				try{
					method.setAccessible(true);
					((HandlerList) method.getParameterTypes()[0].getMethod("getHandlerList").invoke(null)).register(listener, method);
				}catch(ReflectiveOperationException e){
					throw new IllegalArgumentException(e);
				}
			}
		}
	}

	public void callEvent(Event event){
		event.getHandlers().call(event);
	}
}
