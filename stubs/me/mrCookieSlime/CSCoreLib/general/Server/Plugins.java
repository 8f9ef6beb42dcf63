// Core library stand-in.
package me.mrCookieSlime.CSCoreLib.general.Server;

import org.bukkit.plugin.java.JavaPlugin;

public class Plugins {
	public static void load(JavaPlugin plugin) { System.out.println(plugin.getName() + " enabled"); }
	public static void unload(JavaPlugin plugin) { System.out.println(plugin.getName() + " disabled"); }
}
