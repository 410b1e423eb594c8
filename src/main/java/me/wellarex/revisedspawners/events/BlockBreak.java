/*
 * When a player breaks a registered spawner, this deletes its Spawners.<ID> section from the
 * config, saves the file at once, removes the location from both maps and tells the player that
 * the upgrades are lost.
 */
package me.wellarex.revisedspawners.events;

import java.io.IOException;

import me.wellarex.revisedspawners.Coder;
import me.wellarex.revisedspawners.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener {
	
	Main pl;
	Coder co;
	
	public BlockBreak(Main plugin) {
		pl = plugin;
		co = new Coder(plugin);
	}
	
	/**
	 * With ignoreCancelled, a break that another handler has canceled leaves the record in place.
	 */
	@EventHandler(ignoreCancelled = true)
	public void SpawnerBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		
		if (e.getBlock().getType().equals(Material.MOB_SPAWNER)) {
			String loc = co.loc2String(e.getBlock().getLocation());
			
			if (pl.spawnersIDS.containsKey(loc)) {
				// The ID is looked up before the map entries are removed below; with the opposite
				// order this lookup would find nothing.
				pl.config.set("Spawners." + pl.spawnersIDS.get(loc), null);

				try {
					pl.config.save(pl.configFile);

				} catch (IOException e1) {
				}
				pl.spawnersIDS.remove(loc);				
				pl.spawnerLVLs.remove(loc);				

				p.sendMessage("§7§l[§9Revised §bSpawners§7§l] §cRemoved spawner§7, §call upgrades lost");

			}
		}
		
	}

}
