// Bukkit 1.8 stand-in.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Extends Event directly, while Bukkit's PlayerDeathEvent extends EntityDeathEvent.
 */
public class PlayerDeathEvent extends Event {
	List<ItemStack> drops;
	public PlayerDeathEvent(Player player, List<ItemStack> drops) { this.player = player; this.drops = drops; }
	public List<ItemStack> getDrops() { return drops; }
}
