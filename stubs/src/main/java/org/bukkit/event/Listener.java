package org.bukkit.event;

/**
 * Stand-in of the Bukkit API: marks a class whose @EventHandler methods receive events.
 */
public interface Listener{
}
