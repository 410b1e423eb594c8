// Stand-in for the Bukkit API's ChatColor: strips the colour and format codes.
package org.bukkit;

public final class ChatColor {

	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}
}
