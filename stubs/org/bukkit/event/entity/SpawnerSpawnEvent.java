// Stand-in for the Bukkit API's SpawnerSpawnEvent: a spawner spawns a mob.
package org.bukkit.event.entity;

import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's, this event is no EntitySpawnEvent and has no getLocation.
 */
public class SpawnerSpawnEvent extends Event {

	private final Entity entity;
	private final CreatureSpawner spawner;

	public SpawnerSpawnEvent(Entity entity, CreatureSpawner spawner) {
		this.entity = entity;
		this.spawner = spawner;
	}

	public Entity getEntity() {
		return entity;
	}

	public EntityType getEntityType() {
		return entity.getType();
	}

	public CreatureSpawner getSpawner() {
		return spawner;
	}
}
