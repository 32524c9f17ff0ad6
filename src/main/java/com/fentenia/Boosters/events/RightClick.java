/*
 * Redeems a booster paper: a main-hand right-click with a paper that carries the /givebooster lore
 * line adds one pass to the player's count in data.yml, chosen by the paper's display name, and
 * uses up one paper from the stack. The count changes only in memory here and reaches disk on the
 * next save of FileManager2.
 */
package com.fentenia.Boosters.events;

import com.fentenia.Boosters.commands.GiveBoosterCommand;
import com.fentenia.Boosters.utils.FileManager2;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class RightClick implements Listener {

	@EventHandler
	public void onPlayerClick (PlayerInteractEvent evt) {
		// The event fires once for each hand, so only the main hand is handled; otherwise one
		// click could count twice.
		if (!((evt.getAction() == Action.RIGHT_CLICK_AIR) || evt.getAction() == Action.RIGHT_CLICK_BLOCK) || evt.getHand() != EquipmentSlot.HAND) {
			return;
		}
		
		Player player = evt.getPlayer();
		
		if (evt.getPlayer().getItemInHand().getType() != Material.PAPER) {
			return;
		}
		
		// Only a paper from /givebooster counts: a player can rename paper, but cannot give it lore.
		List<String> lore = evt.getPlayer().getItemInHand().getItemMeta().getLore();
		if (lore == null || !lore.contains(GiveBoosterCommand.applyLoreLine)) {
			return;
		}
		
		// Names are tested in this order, so a name holding both "Charity" and "Mob Spawn" counts
		// as Charity; a name that matches none uses up nothing.
		if (evt.getPlayer().getItemInHand().getItemMeta().getDisplayName().contains("Charity")) {
			int currentAmount = FileManager2.dataFileCfg.getConfigurationSection("Charity Boosters").getInt(player.getUniqueId().toString());
			FileManager2.dataFileCfg.getConfigurationSection("Charity Boosters").set(player.getUniqueId().toString(), currentAmount+1);
			updateInventory(player);
		} else if (evt.getPlayer().getItemInHand().getItemMeta().getDisplayName().contains("Mob Spawn")) {
			int currentAmount = FileManager2.dataFileCfg.getConfigurationSection("Mob Spawn Boosters").getInt(player.getUniqueId().toString());
			FileManager2.dataFileCfg.getConfigurationSection("Mob Spawn Boosters").set(player.getUniqueId().toString(), currentAmount+1);
			updateInventory(player);
		} else if (player.getItemInHand().getItemMeta().getDisplayName().contains("Mob Drop")) {
			int currentAmount = FileManager2.dataFileCfg.getConfigurationSection("Drop Boosters").getInt(player.getUniqueId().toString());
			FileManager2.dataFileCfg.getConfigurationSection("Drop Boosters").set(player.getUniqueId().toString(), currentAmount+1);
			updateInventory(player);
		}
	}
	
	/**
	 * Removes one paper from the main hand: a stack of 5 becomes 4, and a last paper is replaced
	 * with air.
	 */
	private void updateInventory(Player player) {
		ItemStack item = player.getItemInHand();
		
		if (!(item.getAmount() == 1)) {
			item.setAmount(item.getAmount()-1);
			player.getInventory().setItemInMainHand(item);
		} else {
			player.getInventory().setItemInMainHand(new ItemStack(Material.AIR, 0));
		}
	}
}
