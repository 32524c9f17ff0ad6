package org.bukkit.event;

/** Stand-in for the Bukkit API (see README): holds @EventHandler methods. */
public interface Listener {
}
