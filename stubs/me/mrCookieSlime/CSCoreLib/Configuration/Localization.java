// Core library stand-in.
package me.mrCookieSlime.CSCoreLib.Configuration;

import java.util.*;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Localization {
	Map<String,String> messages = new HashMap<>();
	public Localization(JavaPlugin plugin) {}
	public void setDefault(String key, String message) { messages.putIfAbsent(key, message); }
	public String getTranslation(String key) { return ChatColor.translateAlternateColorCodes('&', messages.get(key)); }
	public void sendTranslation(CommandSender sender, String prefix, String key) { sender.sendMessage(prefix + getTranslation(key)); }
}
