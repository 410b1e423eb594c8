// Stand-in for the Bukkit API's Material: the block and item types in use.
package org.bukkit;

public enum Material {
	AIR, MOB_SPAWNER, ARROW
}
