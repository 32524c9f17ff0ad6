package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

/** Stand-in for the Bukkit API (see README): a plug-in's main class, which the host sets up. */
public abstract class JavaPlugin {

	private File dataFolder;
	private Map<String, PluginCommand> commands;

	/** The host's part: hands the plug-in its data folder and its commands from plugin.yml. */
	public final void init (File dataFolder, Map<String, PluginCommand> commands) {
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand (String name) {
		return commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
