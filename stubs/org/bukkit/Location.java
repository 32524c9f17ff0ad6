package org.bukkit;

/** Stand-in for the Bukkit API (see README): a spot in the world; the stand-in keeps no positions. */
public class Location {
}
