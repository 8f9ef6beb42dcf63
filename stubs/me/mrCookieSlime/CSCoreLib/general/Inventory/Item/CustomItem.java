// Core library stand-in.
package me.mrCookieSlime.CSCoreLib.general.Inventory.Item;

import org.bukkit.inventory.ItemStack;

public class CustomItem extends ItemStack {
	public CustomItem(ItemStack item, int amount) { super(item); setAmount(amount); }
}
