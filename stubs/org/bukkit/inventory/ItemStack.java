// Bukkit 1.8 stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	Material type;
	int amount;
	short durability;
	ItemMeta meta;
	Map<Enchantment,Integer> enchantments = new HashMap<>();
	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }
	public ItemStack(Material type, int amount, short damage) { this.type = type; this.amount = amount; durability = damage; }
	public ItemStack(ItemStack item) { this(item.type, item.amount, item.durability); setItemMeta(item.meta); enchantments.putAll(item.enchantments); }
	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public short getDurability() { return durability; }
	public void setDurability(short durability) { this.durability = durability; }
	/**
	 * Returns the live map, so callers can change it, while Bukkit returns an unmodifiable copy.
	 */
	public Map<Enchantment,Integer> getEnchantments() { return enchantments; }
	public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }
	public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
	/**
	 * Any set meta counts here, even an empty one, while Bukkit treats meta that holds nothing as
	 * absent.
	 */
	public boolean hasItemMeta() { return meta != null; }
	public ItemMeta getItemMeta() { return type == Material.AIR ? null : meta == null ? new ItemMeta() : meta.clone(); }
	public void setItemMeta(ItemMeta meta) { this.meta = meta == null ? null : meta.clone(); }
	public ItemStack clone() { return new ItemStack(this); }
	public boolean isSimilar(ItemStack item) {
		return item != null && type == item.type && durability == item.durability && String.valueOf(meta).equals(String.valueOf(item.meta))
				&& enchantments.equals(item.enchantments);
	}
}
