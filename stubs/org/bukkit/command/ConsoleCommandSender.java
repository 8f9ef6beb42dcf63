// Bukkit 1.8 stand-in.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {
	public String getName() { return "CONSOLE"; }
	public boolean hasPermission(String permission) { return true; }
}
