// Bukkit 1.8 stand-in.
package org.bukkit.command;

import java.util.*;
import org.bukkit.ChatColor;

public abstract class CommandSender {
	public List<String> messages = new ArrayList<>();
	public abstract String getName();
	public abstract boolean hasPermission(String permission);
	/**
	 * Keeps and prints messages, unlike Bukkit.
	 */
	public void sendMessage(String message) { messages.add(message); System.out.println("[" + getName() + "] " + ChatColor.stripColor(message)); }
}
