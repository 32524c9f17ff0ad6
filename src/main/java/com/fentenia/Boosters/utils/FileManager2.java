/*
 * Holds data.yml, the per-player booster counts, in three sections keyed by the player's UUID
 * string; the listeners read and change these through the static dataFileCfg and save with
 * saveDataFile. The sections are created only when the file is new, and the listeners call
 * getConfigurationSection on them with no null check, so the sections must exist.
 */
package com.fentenia.Boosters.utils;

import com.fentenia.Boosters.Boosters;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class FileManager2 {

		public static File dataFile = new File(Boosters.getInstance().getDataFolder() + File.separator + "data.yml");
		public static FileConfiguration dataFileCfg = YamlConfiguration.loadConfiguration(dataFile);
		
		
		public static void loadFiles() {
			if (!dataFile.exists()) {
				try {
					System.out.print(Boosters.consolePrefix + "Creating data file...");
					// Unlike FileManager.loadFiles, this does not create the plugin folder, so the
					// folder must already exist for createNewFile to succeed.
					dataFile.createNewFile();
					dataFileCfg.createSection("Charity Boosters");
					dataFileCfg.createSection("Mob Spawn Boosters");
					dataFileCfg.createSection("Drop Boosters");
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
