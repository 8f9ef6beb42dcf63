/*
 * Takes every pickaxe out of a player's death drops and parks the list in MiningListener.soulbound
 * under the player's UUID. On respawn it adds that list back to the inventory; a respawn with no
 * stored entry adds nothing.
 */
package me.mrCookieSlime.PrisonUtils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Gives a dead player's pickaxes back on respawn.
 */
public class SoulListener implements Listener{

	public SoulListener(main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (ItemStack item: e.getDrops()) {
			if (item.getType().toString().endsWith("_PICKAXE")) {
				items.add(item);
			}
		}
		// Removing them from the drops list keeps them off the ground.
		e.getDrops().removeAll(items);
		// A second death before respawn overwrites the earlier list.
		MiningListener.soulbound.put(e.getEntity().getUniqueId(), items);
	}
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		List<ItemStack> items = MiningListener.soulbound.remove(e.getPlayer().getUniqueId());
		if (items != null) {
			e.getPlayer().getInventory().addItem(items.toArray(new ItemStack[items.size()]));
		}
	}
}
