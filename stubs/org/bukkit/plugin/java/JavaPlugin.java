// Stand-in for the Bukkit API's JavaPlugin: a loaded plug-in, with its own config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {

	private PluginDescriptionFile description;
	private Server server;
	private File configFile;
	public boolean enabled;

	/** Called once by the server that loads the plug-in. */
	public final void init(PluginDescriptionFile description, Server server, File dataFolder) {
		this.description = description;
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Copies the plug-in's config.yml resource into its data folder where none is there. */
	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				Bukkit.getLogger().severe("Could not save config.yml: " + e);
			}
		}
	}

	public void saveConfig() {
		try {
			// Writes back the file as it is on disk, unlike Bukkit, which saves the in-memory
			// getConfig().
			YamlConfiguration.loadConfiguration(configFile).save(configFile);
		} catch (IOException e) {
			Bukkit.getLogger().severe("Could not save config.yml: " + e);
		}
	}
}
