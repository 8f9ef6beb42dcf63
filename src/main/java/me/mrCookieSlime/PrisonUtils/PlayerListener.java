/*
 * Cancels damage to players when the damage cause is listed under environment.prevented-damage,
 * unless the player's world is blacklisted. On both quit and kick it drains every backpack found
 * in the leaving player's inventory.
 */
package me.mrCookieSlime.PrisonUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener{

	public PlayerListener(main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			// Causes are matched by their enum name as written in the config list.
			if (main.cfg.getStringList("environment.prevented-damage").contains(e.getCause().toString())) {
				if (!main.worlds.contains(e.getEntity().getWorld().getName())) {
					e.setCancelled(true);
				}
			}
		}
	}
	@EventHandler 
	public void onLeave(PlayerQuitEvent e) {
		// Drains each backpack in the inventory on quit; the kick handler below does the same on a
		// kick.
		for (ItemStack item: e.getPlayer().getInventory().getContents()) {
			if (Backpacks.isBackPack(item)) {
				Backpacks.drainBackpack(item);
			}
		}
	}
	@EventHandler
	public void onKick(PlayerKickEvent e) {
		for (ItemStack item: e.getPlayer().getInventory().getContents()) {
			if (Backpacks.isBackPack(item)) {
				Backpacks.drainBackpack(item);
			}
		}
	}
}
