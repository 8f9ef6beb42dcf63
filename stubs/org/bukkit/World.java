// Bukkit 1.8 stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
	String name;
	Map<String,Block> blocks = new HashMap<>();
	public List<ItemStack> dropped = new ArrayList<>();
	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(new Location(this, x, y, z))); }
	/**
	 * Only records the stack; Bukkit spawns an item entity.
	 */
	public void dropItemNaturally(Location location, ItemStack item) { dropped.add(item); }
}
