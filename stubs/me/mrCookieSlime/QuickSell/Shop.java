// Shop plugin stand-in.
package me.mrCookieSlime.QuickSell;

import java.util.Map;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Shop {
	Map<Material,Double> prices;
	public Shop(String name, Map<Material,Double> prices) { this.prices = prices; QuickSell.SHOPS.contents.add(this); QuickSell.shops.add(name); }
	public static boolean hasUnlockedShop(Player p, String shop) { return p.hasPermission("QuickSell.shop." + shop); }
	public static double getPrice(String shop, ItemStack item) {
		int i = QuickSell.shops.indexOf(shop);
		return i < 0 ? 0 : QuickSell.SHOPS.contents.get(i).prices.getOrDefault(item.getType(), 0.0) * item.getAmount();
	}
	public static void handleSelling(Player p, boolean auto, ItemStack... items) {
		double total = 0;
		for (ItemStack item: items) {
			total += getPrice(QuickSell.shop.get(p.getUniqueId()), item);
		}
		QuickSell.balance.merge(p.getUniqueId(), total, Double::sum);
		if (total > 0) {
			p.sendMessage("Sold " + items.length + " stacks for $" + total);
		}
	}
}
