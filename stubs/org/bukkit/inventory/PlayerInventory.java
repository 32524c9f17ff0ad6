package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for the Bukkit API (see README): a player's 36 slots; the hand is slot 0. */
public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(36, "Inventory");
	}

	/** Stacks onto an equal stack, else takes the first empty slot. */
	public void addItem (ItemStack item) {
		ItemStack[] contents = getContents();
		for (ItemStack stack : contents) {
			if (stack != null && stack.isSimilar(item)) {
				// No max-stack-size cap here, unlike Bukkit's addItem.
				stack.setAmount(stack.getAmount() + item.getAmount());
				return;
			}
		}
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] == null || contents[i].getType() == Material.AIR) {
				contents[i] = item.clone();
				return;
			}
		}
	}

	public void setItemInMainHand (ItemStack item) {
		setItem(0, item);
	}
}
