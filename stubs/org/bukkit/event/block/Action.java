package org.bukkit.event.block;

/** Stand-in for the Bukkit API (see README): what a player's click was. */
public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
