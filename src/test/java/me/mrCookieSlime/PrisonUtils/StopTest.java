/*
 * Loads the plugin and puts a clone of the backpack, a CHEST, into its cached Inventory without
 * saving. It then disables the plugin and expects the lore line 'CHEST 0 1' and a null
 * Backpacks.map.
 */
package me.mrCookieSlime.PrisonUtils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

// Stopping clears the static fields, so this test has a JVM of its own.
class StopTest {
	@Test
	void stopDrainsCarriedBackpacksAndClearsTheFields() throws Exception {
		Server server = new Server(new File("target/test"));
		main plugin = (main) server.loadPlugin(getClass().getResourceAsStream("/plugin.yml"));
		Player steve = server.join("Steve");
		Backpacks.giveBackpack(steve, 9);
		Backpacks.getInventory(steve.getItemInHand()).addItem(steve.getItemInHand().clone());
		server.disablePlugin(plugin);
		assertEquals("CHEST 0 1", steve.getItemInHand().getItemMeta().getLore().get(2));
		assertNull(Backpacks.map);
	}
}
