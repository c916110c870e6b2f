// Stand-in for Bukkit's API, not its code: the handlers of one event class, in the order registered.
package org.bukkit.event;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class HandlerList{

	private static final List<HandlerList> all = new CopyOnWriteArrayList<>();
	//copy on write: a handler may unregister mid-call
	private final List<Map.Entry<Listener, Method>> handlers = new CopyOnWriteArrayList<>();

	public HandlerList(){
		all.add(this);
	}

	public static void unregisterAll(Listener listener){
		for(HandlerList list : all){
			list.handlers.removeIf(handler -> handler.getKey() == listener);
		}
	}

	public void register(Listener listener, Method method){
		handlers.add(Map.entry(listener, method));
	}

	public void call(Event event){
		// Registration order only; Bukkit sorts by priority first.
		for(Map.Entry<Listener, Method> handler : handlers){
			try{
				handler.getValue().invoke(handler.getKey(), event);
			}catch(ReflectiveOperationException e){//reported, the other handlers still run
				e.printStackTrace();
			}
		}
	}
}
