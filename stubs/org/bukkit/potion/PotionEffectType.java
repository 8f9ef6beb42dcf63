// Bukkit 1.8 stand-in.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, NIGHT_VISION;
	/**
	 * Throws on an unknown or wrongly cased name, while Bukkit returns null and ignores case.
	 */
	public static PotionEffectType getByName(String name) { return valueOf(name); }
}
