/*
 * Broadcasts are printed without colour codes to standard output rather than sent to the online
 * players as in Bukkit.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Stand-in for the Bukkit API (see README): a server with one world, its players and managers. */
public class Server {

	private final List<Player> players = new ArrayList<Player>();
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public List<Player> getOnlinePlayers() {
		return players;
	}

	public Player getPlayer (String name) {
		for (Player player : players) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		return null;
	}

	public OfflinePlayer getOfflinePlayer (String name) {
		Player player = getPlayer(name);
		return player != null ? player : new OfflinePlayer(name);
	}

	public List<World> getWorlds() {
		return Collections.singletonList(world);
	}

	public void broadcastMessage (String message) {
		System.out.println(ChatColor.stripColor("[broadcast] " + message));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
