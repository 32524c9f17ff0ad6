package org.bukkit;

import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API (see README): the world's spawn rates and the drops that land in it. */
public class World {

	private long monsterTicks = 1;
	private long animalTicks = 400;

	public long getTicksPerMonsterSpawns() {
		return monsterTicks;
	}

	public long getTicksPerAnimalSpawns() {
		return animalTicks;
	}

	public void setTicksPerMonsterSpawns (int ticks) {
		setRates(ticks, animalTicks);
	}

	public void setTicksPerAnimalSpawns (int ticks) {
		setRates(monsterTicks, ticks);
	}

	private void setRates (long monster, long animal) {
		if (monster != monsterTicks || animal != animalTicks) {
			monsterTicks = monster;
			animalTicks = animal;
			System.out.println("[world] ticks per monster spawns: " + monster + ", per animal spawns: " + animal);
		}
	}

	/**
	 * Only prints; Bukkit spawns and returns an Item.
	 */
	public void dropItem (Location location, ItemStack item) {
		System.out.println("[world] drops " + item.getAmount() + " x " + item.getType());
	}
}
