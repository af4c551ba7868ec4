package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in of the Bukkit API: a skeleton, ordinary or wither, both of type SKELETON.
 */
public class Skeleton extends LivingEntity{
	
	public enum SkeletonType{
		NORMAL, WITHER
	}
	
	private final SkeletonType skeletonType;
	
	public Skeleton(SkeletonType skeletonType, Location location){
		super(EntityType.SKELETON, location);
		this.skeletonType = skeletonType;
	}
	
	public SkeletonType getSkeletonType(){
		return skeletonType;
	}
}
