// Bukkit 1.8 stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static Server server;
	public static Server getServer() { return server; }
	public static Server getScheduler() { return server; }
	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
	public static Player getPlayer(String name) { return server.players.get(name); }
	public static ConsoleCommandSender getConsoleSender() { return server.console; }
	/**
	 * Any size is accepted here, unlike Bukkit, which throws IllegalArgumentException for a size
	 * that is not a multiple of 9.
	 */
	public static Inventory createInventory(Object owner, int size) { return new Inventory(size); }

	public static Iterator<Recipe> recipeIterator() {
		return Arrays.<Recipe>asList(new FurnaceRecipe(new ItemStack(Material.IRON_INGOT), Material.IRON_ORE),
				new FurnaceRecipe(new ItemStack(Material.GOLD_INGOT), Material.GOLD_ORE),
				new FurnaceRecipe(new ItemStack(Material.STONE), Material.COBBLESTONE)).iterator();
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] args = line.split(" ");
		for (JavaPlugin plugin: server.plugins.values()) {
			if (plugin.commands.contains(args[0])) {
				return plugin.onCommand(sender, new Command(args[0]), args[0], Arrays.copyOfRange(args, 1, args.length));
			}
		}
		System.out.println(sender.getName() + " issued command: " + line);
		return false;
	}
}
