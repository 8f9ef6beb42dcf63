// Bukkit 1.8 stand-in.
package org.bukkit;

public class ChatColor {
	/**
	 * Bukkit also translates uppercase codes such as &A; this stub leaves them as typed.
	 */
	public static String translateAlternateColorCodes(char code, String text) { return text.replaceAll(code + "([0-9a-fk-or])", "\u00a7$1"); }
	public static String stripColor(String text) { return text.replaceAll("\u00a7.", ""); }
}
