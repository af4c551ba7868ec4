package org.bukkit.entity;

/**
 * Stand-in of the Bukkit API: the types that BloodPlus tests for, ZOMBIE for a mob with no branch of
 * its own, and ARROW for a shot.
 */
public enum EntityType{
	SKELETON, SILVERFISH, IRON_GOLEM, BLAZE, ENDERMAN, GHAST, SNOWMAN, WITHER, ENDER_DRAGON, SLIME,
	MAGMA_CUBE, PIG, COW, SHEEP, BAT, HORSE, OCELOT, MUSHROOM_COW, SQUID, VILLAGER, CAVE_SPIDER, SPIDER,
	WOLF, PIG_ZOMBIE, CREEPER, WITCH, PLAYER, ZOMBIE, ARROW
}
