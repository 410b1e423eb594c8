/*
 * Clears the records of registered spawners destroyed by an explosion. For each spawner block in
 * the blast, it deletes the config section, saves the file and removes the location from both
 * maps.
 */
package me.wellarex.revisedspawners.events;

import java.io.IOException;
import java.util.List;

import me.wellarex.revisedspawners.Coder;
import me.wellarex.revisedspawners.Main;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class EntityExplode implements Listener {

	Main pl;
	Coder co;
	
	public EntityExplode(Main plugin) {
		pl = plugin;
		co = new Coder(plugin);

	}
	
	@EventHandler(ignoreCancelled = true)
	public void explodeBreak(EntityExplodeEvent e) {
		// These are the blocks the explosion will destroy; unregistered spawners among them are
		// ignored.
		List<Block> blocks = e.blockList();
		
		for (Block block : blocks) {
			
			if (block.getType().equals(Material.MOB_SPAWNER)) {
				
				String Stringloc = co.loc2String(block.getLocation());
				
				if (pl.spawnersIDS.containsKey(Stringloc)) {
					
					// The ID is read before the map entries are removed, because the config path
					// depends on it.
					pl.config.set("Spawners." + pl.spawnersIDS.get(Stringloc), null);
	
					try {
						pl.config.save(pl.configFile);
	
					} catch (IOException e1) {
					}
					pl.spawnersIDS.remove(Stringloc);				
					pl.spawnerLVLs.remove(Stringloc);								
				}
			}
			
		}
	}
	
	
}
