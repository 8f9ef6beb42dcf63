// Bukkit 1.8 stand-in.
package org.bukkit.inventory.meta;

import java.util.*;

/**
 * A concrete class holding only a name and lore, while Bukkit's ItemMeta is an interface.
 */
public class ItemMeta {
	String name;
	List<String> lore;
	public boolean hasDisplayName() { return name != null; }
	public String getDisplayName() { return name; }
	public void setDisplayName(String name) { this.name = name; }
	public boolean hasLore() { return lore != null && !lore.isEmpty(); }
	public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
	public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
	public String toString() { return name + " " + lore; }
	public ItemMeta clone() { ItemMeta meta = new ItemMeta(); meta.name = name; meta.lore = lore; return meta; }
}
