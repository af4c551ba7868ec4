package org.bukkit;

/**
 * Stand-in of the Bukkit API: the one effect that BloodPlus plays.
 */
public enum Effect{
	STEP_SOUND
}
