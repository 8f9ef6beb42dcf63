// Shop plugin stand-in.
package me.mrCookieSlime.QuickSell;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class QuickSell extends JavaPlugin {
	public static Shops SHOPS = new Shops();
	public static List<String> shops = new ArrayList<>();
	public static Map<UUID,String> shop = new HashMap<>();
	public static Map<UUID,Double> balance = new HashMap<>();
	public static class Shops {
		List<Shop> contents = new ArrayList<>();
		public List<Shop> getContents() { return contents; }
	}
}
