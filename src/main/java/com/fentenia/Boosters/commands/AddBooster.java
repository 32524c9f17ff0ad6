/*
 * Admin command that gives a player one more stored booster: /addbooster <player> <type>. It
 * resolves the name to a UUID and raises the count stored under that UUID in the matching section
 * of FileManager2's data file, then saves the file.
 */
package com.fentenia.Boosters.commands;

import com.fentenia.Boosters.utils.FileManager2;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AddBooster implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender.hasPermission("Boosters.add")) {
			
			// Returning false makes Bukkit also print the usage text from plugin.yml.
			if (args.length != 2) {
				sender.sendMessage("Incorrect Arguements");
				return false;
			}
			
			
			// Resolved by name through getOfflinePlayer, so the target need not be online.
			String uuid = Bukkit.getServer().getOfflinePlayer(args[0]).getUniqueId().toString();
			
			// Matched with contains and tested in order mobspawn, mobdrops, charity, so
			// "mobspawns" also counts; any other type changes nothing.
			if (args[1].contains("mobspawn")) {
				
				// getInt returns 0 for a missing key, so a player's first booster is stored as 1.
				int currentAmount = FileManager2.dataFileCfg.getConfigurationSection("Mob Spawn Boosters").getInt(uuid);
				
				FileManager2.dataFileCfg.getConfigurationSection("Mob Spawn Boosters").set(uuid, currentAmount + 1);
				
				sender.sendMessage("Booster added to account");
				
				
			} else if (args[1].contains("mobdrops")) {
				
				int currentAmount = FileManager2.dataFileCfg.getConfigurationSection("Drop Boosters").getInt(uuid);
				
				FileManager2.dataFileCfg.getConfigurationSection("Drop Boosters").set(uuid, currentAmount + 1);
				
				sender.sendMessage("Booster added to account");
				
				
			} else if (args[1].contains("charity")) {
				
				int currentAmount = FileManager2.dataFileCfg.getConfigurationSection("Charity Boosters").getInt(uuid);
				
				FileManager2.dataFileCfg.getConfigurationSection("Charity Boosters").set(uuid, currentAmount + 1);
				
				sender.sendMessage("Booster added to account");
				
				
			}
			
			// Runs for every type, even one that matched nothing; getPlayer() is null when the
			// target is offline.
			FileManager2.saveDataFile(Bukkit.getServer().getOfflinePlayer(args[0]).getPlayer());
			
		} else {
			sender.sendMessage("Insufficient Permissions");
		}
		

		return true;
	}

}
