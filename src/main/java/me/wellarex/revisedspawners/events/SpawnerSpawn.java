/*
 * Controls spawner spawns by stored level. Spawns at unregistered locations are canceled. Levels 0
 * to 5 let a spawn through with a chance that rises with the level. Levels 6 to 10 always let it
 * through and may add one or two extra mobs one block above it.
 */
package me.wellarex.revisedspawners.events;

import me.wellarex.revisedspawners.Coder;
import me.wellarex.revisedspawners.Main;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.SpawnerSpawnEvent;

public class SpawnerSpawn implements Listener {

	Main pl;
	Coder co;
	
	public SpawnerSpawn(Main plugin) {
		pl = plugin;
		co = new Coder(plugin);
	}

	@EventHandler
	public void SpawnerSpawning(SpawnerSpawnEvent e) {
		String loc = co.loc2String(e.getSpawner().getLocation());
		if (pl.spawnersIDS.containsKey(loc)) {
			// rand is 0..99 and the spawn is canceled when rand > 40 + 10*level. At level 2 the
			// limit is 60, so 61 of 100 values pass.
			int rand = (int) (Math.random() * 100);
			int lvl = pl.spawnerLVLs.get(loc);
			int perc = (lvl*10) + 40;

			if (lvl < 6) {
				
				if (rand > perc) {
					e.setCancelled(true);					
				}				
				
			}
			else if (lvl >= 6 && lvl <= 10) {
				
				// A fresh draw: values 0..50 (51 of 100) spawn one extra mob, and values 0..25 (26
				// of 100) spawn a second.
				rand = (int) (Math.random() * 100);
				
				Location location = e.getEntity().getLocation();
				location.setY(location.getY()+1);
				
				if (rand <= 50) {
					location.getWorld().spawnEntity(location, e.getEntityType());
					if (rand <= 25) {
						location.getWorld().spawnEntity(location, e.getEntityType());

					}
				}
				
				
			}
			
		}
		else {
			// Only locations recorded in the map may spawn mobs.
			e.setCancelled(true);	
		}
	}	
	

}
