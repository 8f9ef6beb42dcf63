/*
 * Keeps a backpack's contents as lore text. getInventory parses that lore once per ID line and
 * caches the result in map, so later opens and all callers edit that same object. saveBackpack
 * writes its stacks back as lines. drainBackpack removes the cached Inventory after a last save,
 * so the next getInventory rebuilds it from the lore.
 */
package me.mrCookieSlime.PrisonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A backpack's lore holds its id, its size and a line a stack. map keeps the inventories in use.
 */
public class Backpacks {
	
	static ItemStack backpack = new ItemStack(Material.CHEST);
	static Map<String,Inventory> map = new HashMap<String,Inventory>();
	
	static {
		ItemMeta im = backpack.getItemMeta();
		im.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Backpack"));
		backpack.setItemMeta(im);
	}
	
	public static void giveBackpack(Player p, int slots) {
		ItemStack item = backpack.clone();
		ItemMeta im = item.getItemMeta();
		// A random UUID per call gives each backpack its own ID line, and so its own cache entry.
		im.setLore(Arrays.asList("ID: " + UUID.randomUUID(), "Size: " + slots));
		item.setItemMeta(im);
		p.getInventory().addItem(item);
	}
	
	public static boolean isBackPack(ItemStack item) {
		return item != null && item.getType() == Material.CHEST && item.hasItemMeta() && item.getItemMeta().hasLore()
				&& backpack.getItemMeta().getDisplayName().equals(item.getItemMeta().getDisplayName());
	}
	
	// The lines from ID: on; the block counter may add lines above.
	static List<String> lore(ItemStack item) {
		List<String> lore = item.getItemMeta().getLore();
		// With no 'ID: ' line the loop empties the list, and get(0) then throws
		// IndexOutOfBoundsException.
		while (!lore.get(0).startsWith("ID: ")) {
			lore.remove(0);
		}
		return lore;
	}
	
	public static Inventory getInventory(ItemStack item) {
		List<String> lore = lore(item);
		if (!map.containsKey(lore.get(0))) {
			Inventory inv = Bukkit.createInventory(null, Integer.parseInt(lore.get(1).replace("Size: ", "")));
			for (String line: lore.subList(2, lore.size())) {
				String[] stack = line.split(" ");
				// 'COAL 0 2' gives type COAL, durability 0 and amount 2. addItem merges like
				// stacks and fills from the first slot, so slot positions are not kept.
				inv.addItem(new ItemStack(Material.valueOf(stack[0]), Integer.parseInt(stack[2]), Short.parseShort(stack[1])));
			}
			map.put(lore.get(0), inv);
		}
		return map.get(lore.get(0));
	}
	
	public static void saveBackpack(Inventory inv, ItemStack item) {
		ItemMeta im = item.getItemMeta();
		// Only the ID and Size lines are carried over, so any lines above ID are gone once setLore
		// runs.
		List<String> lore = new ArrayList<String>(lore(item).subList(0, 2));
		for (ItemStack stack: inv.getContents()) {
			if (stack != null) {
				lore.add(stack.getType() + " " + stack.getDurability() + " " + stack.getAmount());
			}
		}
		im.setLore(lore);
		item.setItemMeta(im);
	}
	
	public static void drainBackpack(ItemStack item) {
		// A backpack that was never opened has no entry, and then nothing is written.
		Inventory inv = map.remove(lore(item).get(0));
		if (inv != null) {
			saveBackpack(inv, item);
		}
	}
}
