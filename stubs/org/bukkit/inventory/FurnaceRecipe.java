// Bukkit 1.8 stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class FurnaceRecipe implements Recipe {
	ItemStack result, input;
	public FurnaceRecipe(ItemStack result, Material source) { this.result = result; input = new ItemStack(source); }
	public ItemStack getResult() { return result.clone(); }
	public ItemStack getInput() { return input.clone(); }
}
