// Bukkit 1.8 stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Holds no kick reason or leave message, unlike Bukkit.
 */
public class PlayerKickEvent extends Event {
	public PlayerKickEvent(Player player) { this.player = player; }
}
