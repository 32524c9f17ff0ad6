package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

/** Stand-in for Vault's economy service (see README); the server registers standin.StandInEconomy. */
public interface Economy {

	boolean has (OfflinePlayer player, double amount);

	EconomyResponse withdrawPlayer (OfflinePlayer player, double amount);

	EconomyResponse depositPlayer (OfflinePlayer player, double amount);
}
