package org.bukkit.inventory;

/** Stand-in for the Bukkit API (see README): numbered slots under a title. */
public class Inventory {

	private final String name;
	private final ItemStack[] contents;

	public Inventory (int size, String name) {
		this.name = name;
		contents = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public ItemStack[] getContents() {
		// The live array; Bukkit returns a copy.
		return contents;
	}

	/** The slot's item, or null. */
	public ItemStack getItem (int index) {
		return contents[index];
	}

	public void setItem (int index, ItemStack item) {
		contents[index] = item;
	}
}
