// Core library stand-in.
package me.mrCookieSlime.CSCoreLib.general.Inventory.Item;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public class DyedItem extends ItemStack {
	public DyedItem(Material material, DyeColor color) { super(material, 1, color.getDyeData()); }
}
