package org.bukkit.event;

/**
 * Stand-in of the Bukkit API: something that happened on the server.
 */
public abstract class Event{
}
