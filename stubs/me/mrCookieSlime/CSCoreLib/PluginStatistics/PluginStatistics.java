// Core library stand-in: stands for a statistics server and contacts nothing.
package me.mrCookieSlime.CSCoreLib.PluginStatistics;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginStatistics {
	public static void collect(JavaPlugin plugin) {}
}
