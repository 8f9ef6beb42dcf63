// Bukkit 1.8 stand-in.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, NIGHT_VISION;

	public static PotionEffectType getByName(String name) {
		for (PotionEffectType type: values()) {
			if (type.name().equals(name)) {
				return type;
			}
		}
		return null;
	}
}
