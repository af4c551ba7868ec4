/*
 * Calls every stored handler whose parameter takes the event and rethrows its failure, unlike
 * Bukkit, which logs it and goes on.
 */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in of the Bukkit API: keeps the listeners' @EventHandler methods and hands each event to
 * those whose parameter takes it.
 */
public class PluginManager{
	
	private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();
	
	public void registerEvents(Listener listener, JavaPlugin plugin){
		for(Method m : listener.getClass().getMethods()){
			if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1){
				handlers.put(m, listener);
			}
		}
	}
	
	public void callEvent(Event event){
		for(Map.Entry<Method, Listener> h : handlers.entrySet()){
			if(h.getKey().getParameterTypes()[0].isInstance(event)){
				try{
					h.getKey().invoke(h.getValue(), event);
				}catch(InvocationTargetException e){
					throw new RuntimeException(e.getCause());
				}catch(IllegalAccessException e){
					throw new RuntimeException(e);
				}
			}
		}
	}
}
