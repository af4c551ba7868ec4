package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in of the Bukkit API: an entity that lives and can be hurt.
 */
public class LivingEntity extends Entity{
	
	public LivingEntity(EntityType type, Location location){
		super(type, location);
	}
}
