// Stand-in for the Bukkit API's Player: the stand-in server's one player, who prints what they are told and shown.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player {

	private final String name;
	private final PrintStream out;
	private boolean sneaking;
	private Inventory openInventory;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public void sendMessage(String message) {
		out.println(ChatColor.stripColor(message));
	}

	public Inventory getOpenInventory() {
		// Null once closed, unlike Bukkit, where a player always has an open view.
		return openInventory;
	}

	/** Opens the inventory and prints it: its title, then each filled slot with its name and lore. */
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		out.println("Inventory: " + ChatColor.stripColor(inventory.getTitle()));
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				out.println(slot + ": " + ChatColor.stripColor(item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore()));
			}
		}
	}

	public void closeInventory() {
		// No InventoryCloseEvent is fired here, unlike Bukkit.
		openInventory = null;
		out.println("Inventory closed");
	}
}
