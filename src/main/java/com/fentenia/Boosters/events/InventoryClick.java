/*
 * Handles clicks in any inventory whose title contains "Boosters": a click on a named item spends
 * one stored pass from data.yml for the matching booster and starts it, unless that booster is
 * already running. Each booster sets a shared static flag on Boosters, counts down a per-minute
 * remaining value there, and schedules a delayed task that clears the flag and cancels its
 * repeating tasks when the configured length ends. Lengths come from config.yml in minutes and
 * become ticks by multiplying by 1200, since the server runs 20 ticks per second. So only one
 * booster of each kind can run at a time.
 */
package com.fentenia.Boosters.events;

import com.fentenia.Boosters.Boosters;
import com.fentenia.Boosters.utils.FileManager;
import com.fentenia.Boosters.utils.FileManager2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClick implements Listener {

	@EventHandler
	public void onInventoryClick (InventoryClickEvent evt) {
		if (evt.getInventory().getName().contains("Boosters")) {
			// The click is cancelled before any other check, so nothing can be taken out of the
			// menu, even by a click on an empty slot.
			evt.setCancelled(true);
			final Player player = (Player) evt.getWhoClicked();
			// Items without a display name cannot be matched to a booster, so they are ignored.
			if (evt.getCurrentItem() == null || evt.getCurrentItem().getType() == Material.AIR || !evt.getCurrentItem().getItemMeta().hasDisplayName()) {
				return;
			}
			if (evt.getCurrentItem().getItemMeta().getDisplayName().contains("Charity")) {
				// A player with no entry under this section gets nothing; the entry is normally
				// created when the player joins.
				if (FileManager2.dataFileCfg.getConfigurationSection("Charity Boosters").contains(player.getUniqueId().toString())) {
					int passes = FileManager2.dataFileCfg.getConfigurationSection("Charity Boosters").getInt(player.getUniqueId().toString());
					// A count of 0, or a charity booster that is already running, leaves the click
					// with no effect beyond the cancel.
					if (!(passes == 0) && !Boosters.charityBoosterActivated) {
						// The spent pass is written back to data.yml before the booster starts.
						FileManager2.dataFileCfg.getConfigurationSection("Charity Boosters").set(player.getUniqueId().toString(), passes-1);
						FileManager2.saveDataFile(player);
						CharityActivated();
						Boosters.charityBoosterActivated = true;
						Boosters.charityBoosterActivator = (Player) evt.getWhoClicked();
						player.getOpenInventory().close();
						Bukkit.getServer().broadcastMessage(FileManager.dataFileCfg.getString("Charity Broadcast"));
					}
				}
				return;
			} else if (evt.getCurrentItem().getItemMeta().getDisplayName().contains("Spawn")) {
				if (FileManager2.dataFileCfg.getConfigurationSection("Mob Spawn Boosters").contains(player.getUniqueId().toString())) {
					int passes = FileManager2.dataFileCfg.getConfigurationSection("Mob Spawn Boosters").getInt(player.getUniqueId().toString());
					if (!(passes == 0) && !Boosters.mobSpawnBoosterActivated) {
						FileManager2.dataFileCfg.getConfigurationSection("Mob Spawn Boosters").set(player.getUniqueId().toString(), passes-1);
						FileManager2.saveDataFile(player);
						SpawnBoostActivated(player);
						Bukkit.getServer().broadcastMessage(FileManager.dataFileCfg.getString("Mob Spawn Broadcast"));
						player.getOpenInventory().close();
					}
				}
			} else if (evt.getCurrentItem().getItemMeta().getDisplayName().contains("Drops")) {
				if (FileManager2.dataFileCfg.getConfigurationSection("Drop Boosters").contains(player.getUniqueId().toString())) {
					int passes = FileManager2.dataFileCfg.getConfigurationSection("Drop Boosters").getInt(player.getUniqueId().toString());
					if (!(passes == 0) && !Boosters.mobDropsBoosterActivated) {
						FileManager2.dataFileCfg.getConfigurationSection("Drop Boosters").set(player.getUniqueId().toString(), passes-1);
						DropBoostActivated(player);
						player.getOpenInventory().close();
						Bukkit.getServer().broadcastMessage(FileManager.dataFileCfg.getString("Mob Drop Broadcast"));
					} 
					// In this branch the save runs whether or not a pass was spent, so it also
					// writes out the decrement made just above.
					FileManager2.saveDataFile(player);
				}
			}
		}
	}
	
	/**
	 * Pays every online player the Charity Amount at once and then every 12000 ticks (ten
	 * minutes), while a second task lowers Boosters.charityRemaining by one each minute. Example:
	 * a Charity Length of 60 puts the end task at 72000 ticks, and that task cancels both
	 * repeating tasks and clears the flag.
	 */
	public void CharityActivated () {
		int amount = FileManager.dataFileCfg.getInt("Charity Amount");
			
		int taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(Boosters.instance, new Runnable() {
		      @Override
			public void run() {
		    	  for (Player all : Bukkit.getServer().getOnlinePlayers()) {
		    		  Boosters.economy.depositPlayer(all, amount);
		    		  all.sendMessage(ChatColor.GREEN + "$" + amount + " added to your account");
		    	  }
		      }
		}, 0, 12000);
		
		Boosters.charityRemaining = FileManager.dataFileCfg.getInt("Charity Length");
		
		final int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(Boosters.instance, new Runnable() {
		      @Override
			public void run () {
		      	Boosters.charityRemaining--;
			}
		}, 1200, 1200);
		
		Bukkit.getScheduler().scheduleSyncDelayedTask(Boosters.instance, new Runnable() {
		      @Override
			public void run() {
			      Bukkit.getScheduler().cancelTask(taskId);
			      Bukkit.getScheduler().cancelTask(id);
			      Boosters.charityBoosterActivated = false;
		      }
		}, 1200 * FileManager.dataFileCfg.getInt("Charity Length"));
	}
	
	/**
	 * Speeds up spawning only in the clicking player's world, by dividing its ticks between spawns
	 * by Mob Spawn Multiplier, which must be nonzero. Example: 400 ticks with a multiplier of 3
	 * becomes 133; Math.max keeps the result at 1 or more.
	 */
	public void SpawnBoostActivated(Player player) {
		Boosters.mobSpawnBoosterActivated = true;
		Boosters.mobSpawnBoosterActivator = player;
		final World world = player.getWorld();
		final int multiplier = FileManager.dataFileCfg.getInt("Mob Spawn Multiplier");

		// The original values are captured before they change, so the end task can restore them.
		final long defaultTicksM = world.getTicksPerMonsterSpawns();
		final long defaultTicksA = world.getTicksPerAnimalSpawns();

		world.setTicksPerMonsterSpawns(Math.max(1, (int) world.getTicksPerMonsterSpawns() / multiplier));
		world.setTicksPerAnimalSpawns(Math.max(1, (int) world.getTicksPerAnimalSpawns() / multiplier));

		Boosters.spawnsRemaining = FileManager.dataFileCfg.getInt("Mob Spawn Length");

		final int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(Boosters.instance, new Runnable() {
			@Override
			public void run() {
				Boosters.spawnsRemaining--;
			}
		}, 1200, 1200);

		Bukkit.getScheduler().scheduleSyncDelayedTask(Boosters.instance, new Runnable() {
			@Override
			public void run() {
				Boosters.mobSpawnBoosterActivated = false;

				world.setTicksPerAnimalSpawns((int) defaultTicksA);
				world.setTicksPerMonsterSpawns((int) defaultTicksM);

				Bukkit.getScheduler().cancelTask(id);
			}
		}, 1200 * FileManager.dataFileCfg.getInt("Mob Spawn Length"));
		
	}
	
	/**
	 * Only sets the flag and the minute countdown; MobDropBoost reads the flag on each mob death
	 * to multiply drops.
	 */
	public void DropBoostActivated(Player player) {
		Boosters.mobDropsBoosterActivated = true;
		Boosters.mobDropsBoosterActivator = player;
		
		Boosters.dropsRemaining = FileManager.dataFileCfg.getInt("Mob Drop Length");
		
		final int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(Boosters.instance, new Runnable() {
		      @Override
			public void run () {
		      	Boosters.dropsRemaining--;
			}
		}, 1200, 1200);
		
		Bukkit.getScheduler().scheduleSyncDelayedTask(Boosters.instance, new Runnable() {
		      @Override
			public void run() {
			      Boosters.mobDropsBoosterActivated = false;
			      Bukkit.getScheduler().cancelTask(id);
		      }
		}, 1200 * FileManager.dataFileCfg.getInt("Mob Drop Length"));
	}
}
