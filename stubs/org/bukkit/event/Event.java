package org.bukkit.event;

/** Stand-in for the Bukkit API (see README): something that happened on the server. */
public abstract class Event {
}
