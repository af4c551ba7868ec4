package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in of the Bukkit API: anything in the world, with its type and place.
 */
public class Entity{
	
	private final EntityType type;
	private final Location location;
	
	public Entity(EntityType type, Location location){
		this.type = type;
		this.location = location;
	}
	
	public EntityType getType(){
		return type;
	}
	
	public Location getLocation(){
		return location;
	}
}
