// Stand-in for the Bukkit API's EntityType: mobs that spawners spawn.
package org.bukkit.entity;

public enum EntityType {
	PIG, CREEPER, ZOMBIE, SKELETON, SPIDER;

	public String getName() {
		return name().charAt(0) + name().substring(1).toLowerCase();
	}
}
