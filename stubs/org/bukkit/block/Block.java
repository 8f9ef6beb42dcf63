// Bukkit 1.8 stand-in.
package org.bukkit.block;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public class Block {
	Location location;
	Material type = Material.AIR;
	public Block(Location location) { this.location = location; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public Collection<ItemStack> getDrops() {
		String name = type.name();
		boolean ore = name.endsWith("_ORE") && type != Material.IRON_ORE && type != Material.GOLD_ORE;
		// Always one item here; Bukkit's lapis and redstone ore drop several.
		return new ArrayList<>(Arrays.asList(type == Material.LAPIS_ORE ? new ItemStack(Material.INK_SACK, 1, (short) 4)
				: new ItemStack(type == Material.STONE ? Material.COBBLESTONE : ore ? Material.valueOf(name.replace("_ORE", "")) : type)));
	}
}
