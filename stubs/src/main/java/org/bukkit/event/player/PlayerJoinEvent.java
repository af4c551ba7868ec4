package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Stand-in of the Bukkit API: a player comes online.
 */
public class PlayerJoinEvent extends Event{
	
	private final Player player;
	
	/**
	 * The join message is what the server would show; this stand-in keeps none.
	 */
	public PlayerJoinEvent(Player player, String joinMessage){
		this.player = player;
	}
	
	public Player getPlayer(){
		return player;
	}
}
