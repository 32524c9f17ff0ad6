package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API (see README): a player clicked a slot of the menu on screen. */
public class InventoryClickEvent extends Event {

	private final InventoryView view;
	private final int slot;

	public InventoryClickEvent (InventoryView view, int slot) {
		this.view = view;
		this.slot = slot;
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public Player getWhoClicked() {
		return view.getPlayer();
	}

	/** The clicked slot's item, or null. */
	public ItemStack getCurrentItem() {
		return view.getTopInventory().getItem(slot);
	}

	/** The stand-in moves no items on a click, so there is nothing to cancel. */
	public void setCancelled (boolean cancel) {
	}
}
