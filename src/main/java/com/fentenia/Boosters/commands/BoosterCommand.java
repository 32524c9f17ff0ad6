/*
 * Opens a nine-slot menu that shows the player the state of each of the three boosters. Each item
 * is in one of three states. If the booster is active server-wide, it shows who activated it. If
 * the player owns a nonzero stored count, it shows "Click to Activate" and the count. Otherwise it
 * shows where to buy one. Multipliers, amounts and lengths come from FileManager's config, and
 * owned counts from FileManager2's per-UUID sections. nameItem, addLore and addLore2 build each
 * item in that order.
 */
package com.fentenia.Boosters.commands;

import com.fentenia.Boosters.Boosters;
import com.fentenia.Boosters.utils.FileManager;
import com.fentenia.Boosters.utils.FileManager2;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BoosterCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The menu needs a player to open it in, so the console gets an error instead.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + Boosters.consolePrefix + "You must be a player to execute this command");
			return false;
		}
		
		Inventory inv = Bukkit.createInventory(null, 9, "              " + ChatColor.UNDERLINE + "Boosters");
		Player player = (Player) sender;
		
		// getInt yields 0 for a missing key, so the item would then read "(0x)".
		String spawnMultiplier = Integer.toString(FileManager.dataFileCfg.getInt("Mob Spawn Multiplier"));
		String dropMultiplier = Integer.toString(FileManager.dataFileCfg.getInt("Mob Drop Multiplier"));
		String charityAmount = Integer.toString(FileManager.dataFileCfg.getInt("Charity Amount"));
		
		String spawnLength = Integer.toString(FileManager.dataFileCfg.getInt("Mob Spawn Length"));
		String charityLength = Integer.toString(FileManager.dataFileCfg.getInt("Charity Length"));
		String dropLength = Integer.toString(FileManager.dataFileCfg.getInt("Mob Drop Length"));
		
		//Mob Spawn Booster
		
		if (Boosters.mobSpawnBoosterActivated) {
			
			// Active state: the fifth lore argument is empty, and the status line names the
			// activator.
			ItemStack item = new ItemStack(Material.MONSTER_EGG, 1);
			nameItem(item, ChatColor.GREEN + "Spawn Rate Multiplier " + ChatColor.GOLD + "(" + spawnMultiplier + "x)" + "(" + spawnLength + "M)");
			addLore(item, ChatColor.GRAY + "This booster makes all mobs", ChatColor.GRAY + "and animals on the server spawn " + spawnMultiplier + "x", ChatColor.GRAY + "as much (Faster Spawning!)", ChatColor.GRAY + "Purchase at " + Boosters.website, "");
			addLore2(item, ChatColor.GREEN + "" + ChatColor.BOLD + "Activated by " + Boosters.mobSpawnBoosterActivator.getDisplayName());
			
			
			// The three boosters sit in slots 1, 4 and 7 of the nine-slot row.
			inv.setItem(1, item);
			
		} else if (FileManager2.dataFileCfg.getConfigurationSection("Mob Spawn Boosters").getInt(player.getUniqueId().toString()) != 0) {
			
			// Owned state: the count is read from the same section and UUID key as the test, so
			// any nonzero value, including a negative one, lands here.
			int amount = FileManager2.dataFileCfg.getConfigurationSection("Mob Spawn Boosters").getInt(player.getUniqueId().toString());
		
			ItemStack item = new ItemStack(Material.MONSTER_EGG, 1);
			nameItem(item, ChatColor.GREEN + "Spawn Rate Multiplier " + ChatColor.GOLD + "(" + spawnMultiplier + "x)" + "(" + spawnLength + "M)");
			addLore(item, ChatColor.GRAY + "This booster makes all mobs", ChatColor.GRAY + "and animals on the server spawn " + spawnMultiplier + "x", ChatColor.GRAY + "as much (Faster Spawning!)", ChatColor.GRAY + "Click to Activate", "Available : " + amount);
			addLore2(item, ChatColor.RED + "" + ChatColor.BOLD + "NOT ACTIVATED");
			
			
			inv.setItem(1, item);
			
			
		} else {
			// Default state, reached when the count is 0 or the UUID is absent from the section.
			ItemStack item = new ItemStack(Material.MONSTER_EGG, 1);
			nameItem(item, ChatColor.GREEN + "Spawn Rate Multiplier " + ChatColor.GOLD + "(" + spawnMultiplier + "x)" + "(" + spawnLength + "M)");
			addLore(item, ChatColor.GRAY + "This booster makes all mobs", ChatColor.GRAY + "and animals on the server spawn " + spawnMultiplier + "x", ChatColor.GRAY + "as much (Faster Spawning!)", ChatColor.GRAY + "Purchase at " + Boosters.website, "");
			addLore2(item, ChatColor.RED + "" + ChatColor.BOLD + "NOT ACTIVATED");
			
			
			inv.setItem(1, item);
			
		}
		
		//Mob Drops Item
		
		if (Boosters.mobDropsBoosterActivated) {
			
			ItemStack item = new ItemStack(Material.ROTTEN_FLESH, 1);
			nameItem(item, ChatColor.GREEN + "Mob Drops Multiplier " + ChatColor.GOLD + "(" + dropMultiplier + "x)" + "(" + dropLength + "M)");
			addLore(item, ChatColor.GRAY + "This booster makes all mobs", ChatColor.GRAY + "and animals on the server drop " + dropMultiplier + "x", ChatColor.GRAY + "as much drops, loot and EXP", ChatColor.GRAY + "Purchase at " + Boosters.website, "");
			addLore2(item, ChatColor.GREEN + "" + ChatColor.BOLD + "Activated by " + Boosters.mobDropsBoosterActivator.getDisplayName());
		
			
			inv.setItem(4, item);
			
		} else if (FileManager2.dataFileCfg.getConfigurationSection("Drop Boosters").getInt(player.getUniqueId().toString()) != 0) {
			
			int amount = FileManager2.dataFileCfg.getConfigurationSection("Drop Boosters").getInt(player.getUniqueId().toString());
			
			ItemStack item = new ItemStack(Material.ROTTEN_FLESH, 1);
			nameItem(item, ChatColor.GREEN + "Mob Drops Multiplier " + ChatColor.GOLD + "(" + dropMultiplier + "x)" + "(" + dropLength + "M)");
			addLore(item, ChatColor.GRAY + "This booster makes all mobs", ChatColor.GRAY + "and animals on the server drop " + dropMultiplier + "x", ChatColor.GRAY + "as much drops, loot and EXP", ChatColor.GRAY + "Click to Activate", "Available : " + amount);
			addLore2(item, ChatColor.RED + "" + ChatColor.BOLD + "NOT ACTIVATED");	
			
			
			inv.setItem(4, item);
			
			
		} else {
			ItemStack item = new ItemStack(Material.ROTTEN_FLESH, 1);
			nameItem(item, ChatColor.GREEN + "Mob Drops Multiplier " + ChatColor.GOLD + "(" + dropMultiplier + "x)" + "(" + dropLength + "M)");
			addLore(item, ChatColor.GRAY + "This booster makes all mobs", ChatColor.GRAY + "and animals on the server drop " + dropMultiplier + "x", ChatColor.GRAY + "as much drops, loot and EXP", ChatColor.GRAY + "Purchase at " + Boosters.website, "");
			addLore2(item, ChatColor.RED + "" + ChatColor.BOLD + "NOT ACTIVATED");	
			
			
			inv.setItem(4, item);
			
		}
		
		//Charity Item
		
		if (Boosters.charityBoosterActivated) {
			
			ItemStack item = new ItemStack(Material.DIAMOND, 1);
			nameItem(item, ChatColor.GREEN + "Charity Time " + ChatColor.GOLD + "($$$)" + "(" + charityLength + "M)");
			addLore(item, ChatColor.GRAY + "This booster will give everyone", ChatColor.GRAY + "online $" + charityAmount + " every 10 minutes!", ChatColor.GRAY + "All the Players will love you!", ChatColor.GRAY + "Purchase at " + Boosters.website, "");
			addLore2(item, ChatColor.GREEN + "" + ChatColor.BOLD + "Activated by " + Boosters.charityBoosterActivator.getDisplayName());
			
			
			inv.setItem(7, item);
			
		} else if (FileManager2.dataFileCfg.getConfigurationSection("Charity Boosters").getInt(player.getUniqueId().toString()) != 0){
			
			ItemStack item = new ItemStack(Material.DIAMOND, 1);
			
			int amount = FileManager2.dataFileCfg.getConfigurationSection("Charity Boosters").getInt(player.getUniqueId().toString());
			
			nameItem(item, ChatColor.GREEN + "Charity Time " + ChatColor.GOLD + "($$$)" + "(" + charityLength + "M)");
			addLore(item, ChatColor.GRAY + "This booster will give everyone", ChatColor.GRAY + "online $" + charityAmount + " every 10 minutes!", ChatColor.GRAY + "All the Players will love you!", ChatColor.GRAY + "Click to Activate", "Available : " + amount);
			addLore2(item, ChatColor.RED + "" + ChatColor.BOLD + "NOT ACTIVATED");
			
			
			inv.setItem(7, item);
			
		} else {
			
			ItemStack item = new ItemStack(Material.DIAMOND, 1);
			nameItem(item, ChatColor.GREEN + "Charity Time " + ChatColor.GOLD + "($$$)" + "(" + charityLength + "M)");
			addLore(item, ChatColor.GRAY + "This booster will give everyone", ChatColor.GRAY + "online $" + charityAmount + " every 10 minutes!", ChatColor.GRAY + "All the Players will love you!", ChatColor.GRAY + "Purchase at " + Boosters.website, "");
			addLore2(item, ChatColor.RED + "" + ChatColor.BOLD + "NOT ACTIVATED");
			
			
			inv.setItem(7, item);
			
		}
		
		// Nothing is stored for this inventory, so a new one is built every time the command runs.
		player.openInventory(inv);
		
		return true;
	}
	
	/**
	 * Copies the meta, sets the display name and writes it back; getItemMeta returns a copy, so
	 * setItemMeta is needed for the change to take effect.
	 */
	private ItemStack nameItem(ItemStack item, String name) {
		
		ItemMeta meta = item.getItemMeta();
		
		meta.setDisplayName(name);
		
		item.setItemMeta(meta);
		
		return item;
		
		
	}
	
	/**
	 * Writes six lore lines with a blank line after the third. For the owned charity item with 3
	 * stored, the last two lines are "Click to Activate" and "Available : 3".
	 */
	private ItemStack addLore(ItemStack item, String line1, String line2, String line3, String line4, String line5) {
		
		ItemMeta meta = item.getItemMeta();
		
		ArrayList<String> lore = new ArrayList<String>();
		
		lore.add(line1);
		lore.add(line2);
		lore.add(line3);
		lore.add("");
		lore.add(line4);
		lore.add(line5);
		
		meta.setLore(lore);
		
		item.setItemMeta(meta);
		
		return item;
		
	}
	
	/**
	 * Appends a blank line and the status line to the lore that addLore already set, giving eight
	 * lines in all; it must run after addLore.
	 */
	private ItemStack addLore2(ItemStack item, String loreLine) {
		
		ItemMeta meta = item.getItemMeta();
		
		List<String> lore = meta.getLore();
		
		lore.add("");
		lore.add(loreLine);
		
		meta.setLore(lore);
		
		item.setItemMeta(meta);
		
		return item;
		
		
	}
	
	
	
}
