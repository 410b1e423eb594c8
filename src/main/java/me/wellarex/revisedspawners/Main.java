/*
 * Plugin entry point. On enable it requires a Vault economy provider and loads the saved spawners
 * from the YAML file into two in-memory maps keyed by block-coordinate string. It then creates and
 * registers the six listeners, which share and change those maps through this instance. Because
 * registration comes after loading, no handler runs before the maps are filled. On disable every
 * map entry is written back under Spawners.<ID> and the file is saved.
 */
package me.wellarex.revisedspawners;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Logger;

import me.wellarex.revisedspawners.events.BlockBreak;
import me.wellarex.revisedspawners.events.BlockPlace;
import me.wellarex.revisedspawners.events.EntityExplode;
import me.wellarex.revisedspawners.events.InventoryClick;
import me.wellarex.revisedspawners.events.PlayerInteract;
import me.wellarex.revisedspawners.events.SpawnerSpawn;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public File configFile;
	public FileConfiguration config;
	Logger log = Bukkit.getLogger();
	PlayerInteract pi;
	Coder co;
	BlockPlace bp;
	BlockBreak bb;
	SpawnerSpawn ss;
	InventoryClick ic;
	EntityExplode ee;

	/**
	 * Base price for upgrades: the next upgrade costs base + level*base, so level 0 costs 25000
	 * and level 3 costs 100000.
	 */
	public int base = 25000;
	public int total = 0;
	
	/**
	 * Maps a location string "x:y:z" (block coordinates from Coder.loc2String) to the spawner's
	 * ID. The file stores entries by ID, so this map is the inverse of the file layout.
	 */
	public HashMap<String,String> spawnersIDS = new HashMap<String,String>();
	/**
	 * Level per location string, using the same keys as spawnersIDS. Listeners unbox these values
	 * directly, so every location in spawnersIDS needs an entry here.
	 */
	public HashMap<String,Integer> spawnerLVLs = new HashMap<String, Integer>();

	public Economy econ = null;
	
	public void onEnable() {
		
		
		// If this fails, the plugin disables itself before config is assigned, and onDisable then
		// returns early on the null check.
		if (!setupEconomy() ) {
	            log.severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
	            getServer().getPluginManager().disablePlugin(this);
	            return;
	        }

		log.info("----------- [ Revised Spawners ] -----------");
		log.info(" ");
		log.info("                  Enabled!             ");
		log.info(" ");
		log.info("---------------------------------------------");
		
		configFile = new File("plugins/RevisedSpawners/config.yml");
		config = YamlConfiguration.loadConfiguration(configFile);
		
		
		// A file without a "Spawners" section (none saved yet) is handled as a first run.
		if (configFile.exists() && config.getConfigurationSection("Spawners") != null) {
			
			// Each child of Spawners is an ID whose Location and Level values are turned into the
			// two map entries.
			for (String ID : config.getConfigurationSection("Spawners").getKeys(false)) {
				this.spawnersIDS.put(config.getString("Spawners."+ ID + ".Location"), ID);
				this.spawnerLVLs.put(config.getString("Spawners."+ ID + ".Location"), config.getInt("Spawners."+ ID + ".Level"));
			}
		}
		else {
			spawnersIDS.put("0:0:0", "000000");
			config.options().copyDefaults(true);
			saveDefaultConfig();
			saveConfig();
			try {
				config.save(configFile);

			} catch (IOException e) {
			}
			log.info("Config File Didn't Exist ----");
		}
		
		pi = new PlayerInteract(this);
		co = new Coder(this);
		bp = new BlockPlace(this);
		bb = new BlockBreak(this);
		ss = new SpawnerSpawn(this);
		ic = new InventoryClick(this);
		ee = new EntityExplode(this);

		getServer().getPluginManager().registerEvents(pi, this);
		getServer().getPluginManager().registerEvents(bp, this);
		getServer().getPluginManager().registerEvents(bb, this);
		getServer().getPluginManager().registerEvents(ss, this);
		getServer().getPluginManager().registerEvents(ic, this);
		getServer().getPluginManager().registerEvents(ee, this);
	}
	
	public void onDisable() {
		log.info("----------- [ Revised Spawners ] -----------");
		log.info(" ");
		log.info("                  Disabled!             ");
		log.info(" ");
		log.info("---------------------------------------------");
		
		// This is still null when onEnable stopped for a missing economy provider, so nothing is
		// saved.
		if (config == null) {
			return;
		}
		// Writes every entry back under its ID, including entries registered since enable that
		// were never saved.
		for (String loc : spawnersIDS.keySet()) {
			config.set("Spawners." + spawnersIDS.get(loc) + ".Location", loc);
			config.set("Spawners." + spawnersIDS.get(loc) + ".Level", spawnerLVLs.get(loc));

		}
		
		try {
			config.save(configFile);

		} catch (IOException e) {
		}
	}
	
	
	/**
	 * Returns false when the Vault plugin is absent or no Economy service is registered; otherwise
	 * it keeps the provider in econ.
	 */
	private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }
}
