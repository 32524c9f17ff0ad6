package org.bukkit;

/** Stand-in for the Bukkit API (see README): the materials that Boosters uses. */
public enum Material {
	AIR, PAPER, DIAMOND, ROTTEN_FLESH, MONSTER_EGG
}
