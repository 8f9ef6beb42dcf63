// Bukkit 1.8 stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event {
	Action action;
	public PlayerInteractEvent(Player player, Action action) { this.player = player; this.action = action; }
	public Action getAction() { return action; }
	/**
	 * Reads the hand at call time, while Bukkit returns the item fixed when the event was made.
	 */
	public ItemStack getItem() { return player.getItemInHand(); }
}
