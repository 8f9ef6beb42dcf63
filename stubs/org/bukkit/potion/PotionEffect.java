// Bukkit 1.8 stand-in: only the type is kept.
package org.bukkit.potion;

public class PotionEffect {
	PotionEffectType type;
	public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; }
	public PotionEffectType getType() { return type; }
}
