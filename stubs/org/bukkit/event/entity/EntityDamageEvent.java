// Bukkit 1.8 stand-in: only players take damage here.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	/**
	 * Only FALL; Bukkit has many.
	 */
	public enum DamageCause { FALL }
	DamageCause cause;
	public EntityDamageEvent(Player player, DamageCause cause) { this.player = player; this.cause = cause; }
	public DamageCause getCause() { return cause; }
}
