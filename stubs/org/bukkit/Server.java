// Stand-in for a Minecraft server (not rebuilt): one world named "world", one player, a plugin manager and a services manager.
package org.bukkit;

import java.io.PrintStream;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {

	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	public final Player player;

	public Server(PrintStream out) {
		player = new Player("Steve", out);
		Bukkit.server = this;
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public World getWorld(String name) {
		return name.equals("world") ? world : null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}
}
