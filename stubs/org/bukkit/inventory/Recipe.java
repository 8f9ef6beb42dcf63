// Bukkit 1.8 stand-in.
package org.bukkit.inventory;

public interface Recipe {
	ItemStack getResult();
}
