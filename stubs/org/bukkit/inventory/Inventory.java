// Bukkit 1.8 stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;

/**
 * A concrete class sized by its constructor, while Bukkit's Inventory is an interface.
 */
public class Inventory {
	ItemStack[] items;
	public Inventory(int size) { items = new ItemStack[size]; }
	public ItemStack[] getContents() { return items.clone(); }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item == null || item.type == Material.AIR ? null : item; }
	public HashMap<Integer,ItemStack> addItem(ItemStack... add) { return change(true, add); }
	public HashMap<Integer,ItemStack> removeItem(ItemStack... remove) { return change(false, remove); }
	HashMap<Integer,ItemStack> change(boolean add, ItemStack... stacks) {
		HashMap<Integer,ItemStack> left = new HashMap<>();
		for (int k = 0; k < stacks.length; k++) {
			int amount = stacks[k].amount;
			for (int i = 0; i < 2 * items.length && amount > 0; i++) {
				int slot = i % items.length;
				if (add && i >= items.length && items[slot] == null) {
					items[slot] = stacks[k].clone();
					items[slot].amount = 0;
				}
				if (stacks[k].isSimilar(items[slot])) {
					// Caps every stack at 64, while Bukkit uses the item's own maximum stack size.
					int n = Math.min(amount, add ? 64 - items[slot].amount : items[slot].amount);
					items[slot].amount += add ? n : -n;
					amount -= n;
					setItem(slot, items[slot].amount == 0 ? null : items[slot]);
				}
			}
			if (amount > 0) {
				left.put(k, stacks[k].clone());
				left.get(k).amount = amount;
			}
		}
		return left;
	}
	public boolean containsAtLeast(ItemStack item, int amount) { return Arrays.stream(items).filter(item::isSimilar).mapToInt(stack -> stack.amount).sum() >= amount; }
}
