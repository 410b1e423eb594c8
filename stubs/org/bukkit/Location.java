// Stand-in for the Bukkit API's Location: a point in a world.
package org.bukkit;

public class Location {

	private final World world;
	/**
	 * Only y can change here; Bukkit's Location also offers setX and setZ.
	 */
	private final double x, z;
	private double y;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public Location clone() {
		return new Location(world, x, y, z);
	}
}
