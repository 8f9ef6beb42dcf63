// Bukkit 1.8 stand-in: slot 0 is in hand.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;

public class Player extends CommandSender {
	String name;
	UUID uuid = UUID.randomUUID();
	Location location;
	Inventory inventory = new Inventory(36), open;
	Map<PotionEffectType,PotionEffect> effects = new HashMap<>();
	public Set<String> permissions = new HashSet<>();
	public List<Sound> sounds = new ArrayList<>();
	GameMode mode = GameMode.SURVIVAL;
	public Player(String name, Location location) { this.name = name; this.location = location; }
	public String getName() { return name; }
	public UUID getUniqueId() { return uuid; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public GameMode getGameMode() { return mode; }
	public void setGameMode(GameMode mode) { this.mode = mode; }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public Inventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItem(0) == null ? new ItemStack(Material.AIR) : inventory.getItem(0); }
	public void setItemInHand(ItemStack item) { inventory.setItem(0, item); }
	/**
	 * Bukkit resends the inventory to the client; here this does nothing.
	 */
	public void updateInventory() {}
	public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }
	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
	public boolean addPotionEffect(PotionEffect effect) { return effects.putIfAbsent(effect.getType(), effect) == null; }
	/**
	 * No InventoryOpenEvent is fired here, though Bukkit fires one when a window opens.
	 */
	public void openInventory(Inventory inventory) { open = inventory; }
	public void closeInventory() { Bukkit.getServer().callEvent(new InventoryCloseEvent(this, open)); open = null; }
	public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound); System.out.println("[" + name + "] hears " + sound); }
}
