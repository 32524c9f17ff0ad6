package org.bukkit.inventory;

/** Stand-in for the Bukkit API (see README): the hand an interaction came from. */
public enum EquipmentSlot {
	HAND, OFF_HAND
}
