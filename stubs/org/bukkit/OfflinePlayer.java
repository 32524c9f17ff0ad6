package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API (see README): a player known by name, with the offline-mode UUID. */
public class OfflinePlayer {

	private final String name;

	public OfflinePlayer (String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/** The online player, or null. */
	public Player getPlayer() {
		// Always null here, even when that name is online.
		return null;
	}
}
