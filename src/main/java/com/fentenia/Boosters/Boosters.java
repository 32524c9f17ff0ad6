/*
 * Bukkit plugin entry point that wires up the booster commands and listeners and holds the state
 * they share. onEnable stores the singleton, registers five command executors and four listeners,
 * and looks up a Vault economy provider. It then loads two data files and reads the store website
 * from the first. For each booster type there is a static active flag and an activating player;
 * BoosterCommand and Tip read these to build the menu and route tips. onDisable unloads both
 * files.
 */
package com.fentenia.Boosters;

import com.fentenia.Boosters.commands.AddBooster;
import com.fentenia.Boosters.commands.BoosterCommand;
import com.fentenia.Boosters.commands.GiveBoosterCommand;
import com.fentenia.Boosters.commands.Tip;
import com.fentenia.Boosters.events.InventoryClick;
import com.fentenia.Boosters.events.MobDropBoost;
import com.fentenia.Boosters.events.PlayerJoin;
import com.fentenia.Boosters.events.RightClick;
import com.fentenia.Boosters.utils.FileManager;
import com.fentenia.Boosters.utils.FileManager2;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Boosters extends JavaPlugin {

	/**
	 * Set in onEnable, so it is null until the plugin has been enabled.
	 */
	public static Boosters instance;
	
	public static boolean mobDropsBoosterActivated = false;
	/**
	 * Must be non-null whenever the matching flag is true, because BoosterCommand and Tip call
	 * methods on it without checking.
	 */
	public static Player mobDropsBoosterActivator;
	
	public static boolean mobSpawnBoosterActivated = false;
	public static Player mobSpawnBoosterActivator;
	
	public static boolean charityBoosterActivated = false;
	public static Player charityBoosterActivator;
	
	public static String consolePrefix = "[Boosters]";
	
	public static String website;
	
	//Vault (Economy)
	public static Economy economy = null;
	
	public static int dropsRemaining;
	public static int spawnsRemaining;
	public static int charityRemaining;
	
	public void onEnable() {
		
		instance = this;
		
		registerCommands();
		registerEvents();
		setupEconomy();
		FileManager.loadFiles();
		FileManager2.loadFiles();
		
		// Runs after FileManager.loadFiles() so that dataFileCfg is already loaded when the
		// "Website" key is read.
		website = FileManager.dataFileCfg.getString("Website");
		
	}
	
	public void onDisable() {
		
		FileManager.unloadFiles();
		FileManager2.unloadFiles();
		
	}
	
	public void registerCommands() {
		
		// Both labels get their own BoosterCommand instance; getCommand returns null for a label
		// that is not declared in plugin.yml.
		getCommand("boosters").setExecutor(new BoosterCommand());
		getCommand("booster").setExecutor(new BoosterCommand());
		getCommand("tip").setExecutor(new Tip());
		getCommand("givebooster").setExecutor(new GiveBoosterCommand());
		getCommand("addbooster").setExecutor(new AddBooster());
		
		
	}
	
	public void registerEvents() {
		
		PluginManager pm = getServer().getPluginManager();
		
		pm.registerEvents(new MobDropBoost(), this);
		pm.registerEvents(new InventoryClick(), this);
		pm.registerEvents(new PlayerJoin(), this);
		pm.registerEvents(new RightClick(), this);
		
	}
	
	public static Boosters getInstance() {
		return instance;
	}
	
	/**
	 * Asks the services manager for the registered Vault Economy and keeps its provider; returns
	 * true only when one was found.
	 */
	private boolean setupEconomy()
    {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }

        return (economy != null);
    }
	
}
