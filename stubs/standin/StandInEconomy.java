package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;

/** Stand-in for an economy plug-in behind Vault (see README): a balance per UUID, from $0. */
public class StandInEconomy implements Economy {

	private final Map<UUID, Double> balances = new HashMap<UUID, Double>();

	public double getBalance (OfflinePlayer player) {
		Double balance = balances.get(player.getUniqueId());
		return balance == null ? 0 : balance;
	}

	@Override
	public boolean has (OfflinePlayer player, double amount) {
		return getBalance(player) >= amount;
	}

	/** Fails and changes nothing when the balance is short. */
	@Override
	public EconomyResponse withdrawPlayer (OfflinePlayer player, double amount) {
		if (!has(player, amount)) {
			return new EconomyResponse(false);
		}
		balances.put(player.getUniqueId(), getBalance(player) - amount);
		return new EconomyResponse(true);
	}

	@Override
	public EconomyResponse depositPlayer (OfflinePlayer player, double amount) {
		balances.put(player.getUniqueId(), getBalance(player) + amount);
		return new EconomyResponse(true);
	}
}
