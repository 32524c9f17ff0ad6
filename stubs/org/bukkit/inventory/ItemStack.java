package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for the Bukkit API (see README): an amount of one material, with a name and lore. */
public class ItemStack implements Cloneable {

	private final Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack (Material type, int amount) {
		this.type = type;
		this.amount = amount;
		meta = type == Material.AIR ? null : new ItemMeta();
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount (int amount) {
		this.amount = amount;
	}

	/** A copy of the meta, or null for AIR. */
	public ItemMeta getItemMeta() {
		return meta == null ? null : meta.clone();
	}

	public void setItemMeta (ItemMeta meta) {
		this.meta = meta.clone();
	}

	/** Same material, name and lore. */
	public boolean isSimilar (ItemStack other) {
		// A null other throws here; Bukkit gives false.
		return type == other.type && (meta == null || Objects.equals(meta.getDisplayName(), other.meta.getDisplayName()) && Objects.equals(meta.getLore(), other.meta.getLore()));
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount);
		copy.meta = getItemMeta();
		return copy;
	}
}
