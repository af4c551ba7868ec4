package org.bukkit;

/**
 * Stand-in of the Bukkit API: the sounds that BloodPlus plays.
 */
public enum Sound{
	DIG_STONE, WITHER_IDLE
}
