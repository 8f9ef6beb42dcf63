// Bukkit 1.8 stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends Event {
	Inventory inventory;
	/**
	 * Takes the inventory directly, while Bukkit builds this event from an InventoryView.
	 */
	public InventoryCloseEvent(Player player, Inventory inventory) { this.player = player; this.inventory = inventory; }
	public Inventory getInventory() { return inventory; }
}
