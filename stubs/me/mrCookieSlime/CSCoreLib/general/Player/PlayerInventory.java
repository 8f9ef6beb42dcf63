// Core library stand-in.
package me.mrCookieSlime.CSCoreLib.general.Player;

import org.bukkit.entity.Player;

public class PlayerInventory {
	public static void update(Player p) { p.updateInventory(); }
}
