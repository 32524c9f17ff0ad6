package net.milkbowl.vault.economy;

/** Stand-in for Vault's economy service (see README): whether a transaction went through. */
public class EconomyResponse {

	private final boolean success;

	public EconomyResponse (boolean success) {
		this.success = success;
	}

	public boolean transactionSuccess() {
		return success;
	}
}
