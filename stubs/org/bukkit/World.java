// Stand-in for the Bukkit API's World: the blocks and entities of the stand-in server's one world.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {

	private final Map<String, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + ":" + y + ":" + z, k -> new Block(this, x, y, z));
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = new Entity(type, location.clone());
		entities.add(entity);
		return entity;
	}

	public List<Entity> getEntities() {
		// The live list, unlike Bukkit, which returns a copy.
		return entities;
	}
}
