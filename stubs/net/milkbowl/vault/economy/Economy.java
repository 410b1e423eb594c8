// Stand-in for Vault's Economy: keeps each player's balance.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Economy {

	private final Map<String, Double> balances = new HashMap<>();

	public double getBalance(String playerName) {
		return balances.getOrDefault(playerName, 0.0);
	}

	/**
	 * Returns nothing, unlike Vault's, which returns an EconomyResponse.
	 */
	public void withdrawPlayer(String playerName, double amount) {
		balances.put(playerName, getBalance(playerName) - amount);
	}

	/** The stand-in server's money command. */
	public void setBalance(String playerName, double amount) {
		balances.put(playerName, amount);
	}
}
