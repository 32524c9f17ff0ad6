package com.fentenia.Boosters.events;

import com.fentenia.Boosters.Boosters;

import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class MobDropBoost implements Listener {
	
	@EventHandler
	public void onMobDeath (EntityDeathEvent evt) {
		if (Boosters.mobDropsBoosterActivated) {
			evt.setDroppedExp(evt.getDroppedExp() * 3);
			List<ItemStack> currentDrops = evt.getDrops();
			for (int i = 0; i < currentDrops.size(); i++) {
				ItemStack item = currentDrops.get(i).clone();
				item.setAmount(item.getAmount() * 2);
				evt.getEntity().getWorld().dropItem(evt.getEntity().getLocation(), item);
			}
		}
	}
}
