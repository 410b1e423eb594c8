/*
 * When a spawner block is placed, this sets its mob type to creeper and registers the location
 * with a new ID at level 0. It does not register a location that is already in the map.
 */
package me.wellarex.revisedspawners.events;

import me.wellarex.revisedspawners.Coder;
import me.wellarex.revisedspawners.Main;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace implements Listener {

	Main pl;
	Coder co;
	
	public BlockPlace(Main plugin) {
		pl = plugin;
		co = new Coder(plugin);

	}
	
	@EventHandler
	public void SpawnerPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		
		if (e.getBlockPlaced().getType().equals(Material.MOB_SPAWNER)) {
			Block block = e.getBlockPlaced();
			CreatureSpawner spawner = (CreatureSpawner) block.getState();
			// The type change is made on a BlockState copy, so update() writes it back to the block.
			spawner.setSpawnedType(EntityType.CREEPER);
			// Without update(), the type change would stay on the BlockState snapshot and never
			// reach the placed block.
			spawner.update();
		
			String stringFromLoc = co.loc2String(block.getLocation());
			// An existing record at these coordinates is kept as it is, so its ID and level are
			// not reset.
			if (pl.spawnersIDS.containsKey(stringFromLoc)) {
					return;
			}		
			// SpawnerID draws again until the ID is not a value already in the map.
			String id = co.SpawnerID();
			
			p.sendMessage("§7§l[§9Revised §bSpawners§7§l] §bRegistered spawner as§7: §9" + id);
			// This is recorded in memory only; the file entry is written by onDisable.
			pl.spawnersIDS.put(stringFromLoc, id);
			pl.spawnerLVLs.put(stringFromLoc, 0);
			
		}
		
		
		
	}
	
}
