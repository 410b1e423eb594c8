// Stand-in for the Bukkit API's Block: a block of the stand-in world; a spawner block keeps the type it spawns.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;

public class Block {

	private final World world;
	private final int x, y, z;
	Material type = Material.AIR;
	EntityType spawnedType;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Material getType() {
		return type;
	}

	/** A new spawner block spawns pigs until told otherwise. */
	public void setType(Material type) {
		this.type = type;
		spawnedType = EntityType.PIG;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	/** A copy of the block's state, written back by update(). */
	public BlockState getState() {
		return type == Material.MOB_SPAWNER ? new CreatureSpawner(this) : new BlockState(this);
	}
}
