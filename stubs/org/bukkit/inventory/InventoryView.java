package org.bukkit.inventory;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API (see README): a menu on a player's screen. */
public class InventoryView {

	private final Player player;
	private final Inventory top;

	public InventoryView (Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public Player getPlayer() {
		return player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public void close() {
		player.closeInventory();
	}
}
