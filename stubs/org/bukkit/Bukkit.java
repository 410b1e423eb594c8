// Stand-in for the Bukkit API's org.bukkit.Bukkit: answers from the running stand-in Server.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

	static Server server;

	public static Logger getLogger() {
		return server.getLogger();
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static Inventory createInventory(Player owner, int size, String title) {
		// The owner is ignored here; Bukkit makes it the inventory's holder.
		return new Inventory(size, title);
	}
}
