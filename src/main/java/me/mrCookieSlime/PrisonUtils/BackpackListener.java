/*
 * Opens a held backpack's window on a right click and, when a window closes, saves it into that
 * backpack's lore. Both steps rely on the one Inventory per ID line that Backpacks.map keeps.
 */
package me.mrCookieSlime.PrisonUtils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Opens a backpack on a right click and saves it when its window closes.
 */
public class BackpackListener implements Listener{

	public BackpackListener(main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && Backpacks.isBackPack(e.getItem())) {
			e.setCancelled(true);
			e.getPlayer().openInventory(Backpacks.getInventory(e.getItem()));
		}
	}
	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		for (ItemStack item: e.getPlayer().getInventory().getContents()) {
			// The == compares identity with the cached Inventory, so only the backpack whose
			// window just closed is saved, and other backpacks carried are skipped.
			if (Backpacks.isBackPack(item) && Backpacks.map.get(Backpacks.lore(item).get(0)) == e.getInventory()) {
				Backpacks.saveBackpack(e.getInventory(), item);
			}
		}
	}
}
