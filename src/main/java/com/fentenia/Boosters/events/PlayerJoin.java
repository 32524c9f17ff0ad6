/*
 * The first time a player is seen, judged by a missing Charity entry, gives that player an entry
 * in all three booster sections of data.yml and saves the file.
 */
package com.fentenia.Boosters.events;

import com.fentenia.Boosters.utils.FileManager2;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

	@EventHandler
	public void onPlayerJoin (PlayerJoinEvent evt) {
		Player player = evt.getPlayer();
		if (!FileManager2.dataFileCfg.getConfigurationSection("Charity Boosters").contains(player.getUniqueId().toString())) {
			FileManager2.dataFileCfg.getConfigurationSection("Charity Boosters").set(player.getUniqueId().toString(), 0);
			// getInt returns 0 for a missing key, so a new player gets 0 here, while a count that
			// already exists is written back unchanged.
			FileManager2.dataFileCfg.getConfigurationSection("Drop Boosters").set(player.getUniqueId().toString(), FileManager2.dataFileCfg.getConfigurationSection("Drop Boosters").getInt(player.getUniqueId().toString()));
			FileManager2.dataFileCfg.getConfigurationSection("Mob Spawn Boosters").set(player.getUniqueId().toString(), FileManager2.dataFileCfg.getConfigurationSection("Mob Spawn Boosters").getInt(player.getUniqueId().toString()));
			FileManager2.saveDataFile(player);
		}
		
	}
}
