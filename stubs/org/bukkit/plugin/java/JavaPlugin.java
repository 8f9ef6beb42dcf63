// Bukkit 1.8 stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;

public class JavaPlugin {
	/**
	 * Taken from the class's simple name, while Bukkit takes the plugin name from plugin.yml.
	 */
	public String name = getClass().getSimpleName();
	public Set<String> commands = new HashSet<>();
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
	public String getName() { return name; }
	public Server getServer() { return Bukkit.getServer(); }
	public File getDataFolder() { return new File(getServer().getWorldContainer(), "plugins/" + name); }
	public InputStream getResource(String file) { return getClass().getResourceAsStream("/" + file); }
	protected File getFile() { return new File(getDataFolder() + ".jar"); }
}
