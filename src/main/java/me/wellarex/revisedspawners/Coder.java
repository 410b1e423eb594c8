package me.wellarex.revisedspawners;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Coder {

	Main pl;
	public Coder(Main plugin) {
		pl=plugin;
	}
	/**
	 * Builds a six-character ID of decimal digits; each digit is in 0..8 because Math.random()*9
	 * truncates below 9. An ID already in use is drawn again.
	 */
	public String SpawnerID() {		
		String ID = "";
			for (int i = 1; i<=6; i++) {
				int num = (int) (Math.random() * 9);
				ID += String.valueOf(num);
				
			}
			return pl.spawnersIDS.containsValue(ID) ? SpawnerID() : ID;
	}
	/**
	 * Block coordinates only, so every position inside one block maps to the same key, e.g.
	 * "10:64:-3"; the world is not encoded.
	 */
	public String loc2String(Location loc) {
		return loc.getBlockX() + ":" + loc.getBlockY() + ":" + loc.getBlockZ();
	}
	/**
	 * Always resolves against the world named "world", whatever world the string came from.
	 */
	public Location String2Loc(String loc){
			return new Location(Bukkit.getWorld("world"),Integer.valueOf(loc.split(":")[0]),Integer.valueOf(loc.split(":")[1]),Integer.valueOf(loc.split(":")[2]));
	}
}
