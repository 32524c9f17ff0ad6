/*
 * While the drop booster flag is set, multiplies each mob death's experience by Mob Drop
 * Multiplier and drops an extra copy of each item stack, so the total comes to that multiple.
 */
package com.fentenia.Boosters.events;

import com.fentenia.Boosters.Boosters;
import com.fentenia.Boosters.utils.FileManager;

import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class MobDropBoost implements Listener {
	
	@EventHandler
	public void onMobDeath (EntityDeathEvent evt) {
		if (Boosters.mobDropsBoosterActivated) {
			int multiplier = FileManager.dataFileCfg.getInt("Mob Drop Multiplier");
			evt.setDroppedExp(evt.getDroppedExp() * multiplier);
			List<ItemStack> currentDrops = evt.getDrops();
			for (int i = 0; i < currentDrops.size(); i++) {
				ItemStack item = currentDrops.get(i).clone();
				// The original stack still drops, so the copy holds multiplier - 1 times the
				// amount: with 2 bones and a multiplier of 3 the copy has 4, for 6 in all. Cloning
				// leaves the event's own stacks unchanged.
				item.setAmount(item.getAmount() * (multiplier - 1));
				evt.getEntity().getWorld().dropItem(evt.getEntity().getLocation(), item);
			}
		}
	}
}
