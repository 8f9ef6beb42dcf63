// Bukkit 1.8 stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Holds no respawn location, unlike Bukkit.
 */
public class PlayerRespawnEvent extends Event {
	public PlayerRespawnEvent(Player player) { this.player = player; }
}
