package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Stand-in of the Bukkit API: the static way to the running stand-in server.
 */
public class Bukkit{
	
	static Server server;
	
	public static Server getServer(){
		return server;
	}
	
	public static Collection<? extends Player> getOnlinePlayers(){
		return server.players.values();
	}
	
	/**
	 * Looks the id up among the online players; null when none has it.
	 */
	public static Player getPlayer(UUID id){
		for(Player p : server.players.values()){
			if(p.getUniqueId().equals(id)){
				return p;
			}
		}
		return null;
	}
}
