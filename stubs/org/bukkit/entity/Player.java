/*
 * Prints, colour codes stripped, what the player is sent or shown.
 */
package org.bukkit.entity;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for the Bukkit API (see README): an online player; what they are shown is printed. */
public class Player extends OfflinePlayer implements CommandSender {

	private final boolean op;
	private final World world;
	private final PlayerInventory inventory = new PlayerInventory();
	private InventoryView openInventory;

	public Player (String name, boolean op, World world) {
		super(name);
		this.op = op;
		this.world = world;
	}

	@Override
	public Player getPlayer() {
		return this;
	}

	public String getDisplayName() {
		return getName();
	}

	public World getWorld() {
		return world;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		// The hand is always slot 0, not the selected hotbar slot as in Bukkit.
		ItemStack item = inventory.getItem(0);
		return item != null ? item : new ItemStack(Material.AIR, 0);
	}

	@Override
	public void sendMessage (String message) {
		System.out.println(ChatColor.stripColor("[" + getName() + "] " + message));
	}

	@Override
	public boolean hasPermission (String name) {
		// Any permission is granted exactly when op; Bukkit checks the named permission.
		return op;
	}

	public void openInventory (Inventory inv) {
		openInventory = new InventoryView(this, inv);
		System.out.println(ChatColor.stripColor("[" + getName() + "] opens \"" + inv.getName() + "\""));
		ItemStack[] contents = inv.getContents();
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null) {
				ItemMeta meta = contents[i].getItemMeta();
				System.out.println(ChatColor.stripColor("  slot " + i + ": " + contents[i].getType() + " \"" + meta.getDisplayName() + "\""));
				List<String> lore = meta.getLore();
				for (int j = 0; lore != null && j < lore.size(); j++) {
					System.out.println(ChatColor.stripColor("    " + lore.get(j)));
				}
			}
		}
	}

	/** The menu on screen, or null. */
	public InventoryView getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		openInventory = null;
		System.out.println("[" + getName() + "] closes the menu");
	}
}
