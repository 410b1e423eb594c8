// Stand-in for the Bukkit API's CreatureSpawner: a copy of a spawner block's state.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState {

	private EntityType spawnedType;

	CreatureSpawner(Block block) {
		super(block);
		spawnedType = block.spawnedType;
	}

	public void setSpawnedType(EntityType type) {
		spawnedType = type;
	}

	public String getCreatureTypeName() {
		return spawnedType.getName();
	}

	@Override
	public boolean update() {
		block.spawnedType = spawnedType;
		return super.update();
	}
}
