package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/** Stand-in for the Bukkit API (see README): a mob, where it stands. */
public class LivingEntity {

	private final World world;
	private final Location location;

	public LivingEntity (World world, Location location) {
		this.world = world;
		this.location = location;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}
}
