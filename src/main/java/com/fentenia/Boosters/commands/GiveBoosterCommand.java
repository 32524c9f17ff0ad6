/*
 * Gives the sender a paper item that represents one booster of the type named in the single
 * argument. Every paper gets the same lore, starting with applyLoreLine. Only the display name
 * differs, showing the configured multiplier or charity amount.
 */
package com.fentenia.Boosters.commands;

import com.fentenia.Boosters.utils.FileManager;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GiveBoosterCommand implements CommandExecutor {

	/** The first lore line of a booster paper; RightClick redeems only papers that carry it. */
	public static final String applyLoreLine = ChatColor.GRAY + "Right-Click this paper to apply";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			
			sender.sendMessage("You must be a player to execute this command!");
			return false;
			
		}
		
		Player player = (Player) sender;
		
		// Checked after the player test, so the console gets the player message even with
		// permission.
		if (!player.hasPermission("Boosters.give")) {
			player.sendMessage(ChatColor.RED + "Insufficient Permissions");
			return false;
		}
		
		// Exactly one argument is required; returning false also makes Bukkit print the usage
		// text.
		if (args.length != 1) {
			player.sendMessage("Incorrect usage of this command");
			return false;
		}
		
		int multiplier;
		
		ItemStack item = new ItemStack(Material.PAPER, 1);
		
		// Lore is added before the branch, so every kind carries the same lines; only the name set
		// below tells them apart.
		item = addLore(item);
		
		// Matched with contains, and mobspawn is tested before mobdrop, so an argument containing
		// both is treated as mobspawn.
		if (args[0].contains("mobspawn")) {
			
			multiplier = FileManager.dataFileCfg.getInt("Mob Spawn Multiplier");
			item = addName(item, ChatColor.WHITE + "Mob Spawn Booster " + ChatColor.GOLD + "(" + Integer.toString(multiplier) + "x)");
			
			player.getInventory().addItem(item);
			return true;
			
		} else if (args[0].contains("mobdrop")) {
			
			multiplier = FileManager.dataFileCfg.getInt("Mob Drop Multiplier");
			item = addName(item, ChatColor.WHITE + "Mob Drop Booster " + ChatColor.GOLD + "(" + Integer.toString(multiplier) + "x)");
			
			player.getInventory().addItem(item);
			return true;
			
		} else if (args[0].contains("charity")) {
			
	
			// For charity the value is a money amount, so the name shows "$" instead of "x".
			multiplier = FileManager.dataFileCfg.getInt("Charity Amount");
			item = addName(item, ChatColor.WHITE + "Charity Booster " + ChatColor.GOLD + "(" + Integer.toString(multiplier) + "$)");
			
			player.getInventory().addItem(item);
			return true;
			
		} else {
			// Echoes the argument back before the error, then returns false, so Bukkit prints the
			// usage text as well.
			player.sendMessage(args[0]);
			player.sendMessage("Unknown Booster");
		}

		return false;
	}

	private ItemStack addLore(ItemStack item) {
		
		ItemMeta meta = item.getItemMeta();
		
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(applyLoreLine);
		lore.add(ChatColor.GRAY + "this Booster to your account");
		lore.add("");
		lore.add(ChatColor.GRAY + "Access your boosters with");
		lore.add(ChatColor.GRAY + "/booster and click to activate them!");
		
		meta.setLore(lore);
		
		item.setItemMeta(meta);
		
		return item;
		
	}
	
	private ItemStack addName(ItemStack item, String name) {
		
		ItemMeta meta = item.getItemMeta();
		
		meta.setDisplayName(name);
		
		item.setItemMeta(meta);
		
		return item;
		
		
	}
	
}
