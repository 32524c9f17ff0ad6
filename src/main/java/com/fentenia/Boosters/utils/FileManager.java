/*
 * Holds config.yml, the plugin's settings: booster lengths in minutes, multipliers, the charity
 * payout and broadcast texts, which the event listeners read through the static dataFileCfg. Both
 * fields are set when the class first loads, so Boosters.getInstance() must already return the
 * plugin by then. loadFiles writes a default file only when none exists; an existing file is left
 * as it is, and a key missing from it then reads as 0 or null.
 */
package com.fentenia.Boosters.utils;

import com.fentenia.Boosters.Boosters;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class FileManager {
	
	public static File dataFile = new File(Boosters.getInstance().getDataFolder() + File.separator + "config.yml");
	public static FileConfiguration dataFileCfg = YamlConfiguration.loadConfiguration(dataFile);
	
	
	public static void loadFiles() {
		if (!dataFile.exists()) {
			try {
				System.out.print(Boosters.consolePrefix + "Creating data file...");
				dataFile.getParentFile().mkdirs();
				dataFile.createNewFile();
				dataFileCfg.addDefault("Website", "buy.yourwebsite.com");
				dataFileCfg.addDefault("Charity Amount", 700);
				dataFileCfg.addDefault("Mob Drop Multiplier", 3);
				dataFileCfg.addDefault("Mob Spawn Multiplier", 3);
				dataFileCfg.addDefault("Charity Tip", 700);
				dataFileCfg.addDefault("Mob Spawn Tip", 700);
				dataFileCfg.addDefault("Mob Drop Tip", 700);
				dataFileCfg.addDefault("Charity Length", 60);
				dataFileCfg.addDefault("Mob Drop Length", 120);
				dataFileCfg.addDefault("Mob Spawn Length", 120);
				dataFileCfg.addDefault("Charity Broadcast", "The Charity Booster has been activated");
				dataFileCfg.addDefault("Mob Spawn Broadcast", "The Mob Spawn Rate Booster has been activated");
				dataFileCfg.addDefault("Mob Drop Broadcast", "The Mob Drop Rate Booster has been activated");
				// copyDefaults makes save write the defaults into the file rather than keep them
				// only as fallbacks.
				dataFileCfg.options().copyDefaults(true);
				dataFileCfg.save(dataFile);
			} catch (IOException e) {
				System.out.print(Boosters.consolePrefix + "Error creating data file!");
				e.printStackTrace();
			}
		}
	}
	
	public static void unloadFiles() {
		try {
			dataFileCfg.save(dataFile);
		} catch (IOException e) {
			System.out.print(Boosters.consolePrefix + "Could not save data file!");
			e.printStackTrace();
		}
	}
	
	/**
	 * The same save as unloadFiles, but a failure is also reported to the given player.
	 */
	public static void saveDataFile (Player player) {
		try {
			dataFileCfg.save(dataFile);
		} catch (IOException e) {
			System.out.print(Boosters.consolePrefix + "Error creating data file!");
			player.sendMessage(Boosters.consolePrefix + ChatColor.RED + "Error creating data file!");
			e.printStackTrace();
		}
	}
}
