// Stand-in for the Bukkit API's BlockState: a copy of a block's state that update() writes back.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class BlockState {

	final Block block;
	final Material type;

	BlockState(Block block) {
		this.block = block;
		type = block.type;
	}

	public Location getLocation() {
		return block.getLocation();
	}

	public boolean update() {
		// Always writes back, unlike Bukkit, which refuses without force once the block's type has
		// changed.
		block.type = type;
		return true;
	}
}
