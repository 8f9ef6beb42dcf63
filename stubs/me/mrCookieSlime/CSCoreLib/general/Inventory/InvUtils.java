// Core library stand-in.
package me.mrCookieSlime.CSCoreLib.general.Inventory;

import java.util.Arrays;
import org.bukkit.inventory.*;

public class InvUtils {
	public static boolean fits(Inventory inv, ItemStack item) {
		return Arrays.stream(inv.getContents()).mapToInt(stack -> stack == null ? 64 : item.isSimilar(stack) ? 64 - stack.getAmount() : 0).sum() >= item.getAmount();
	}
}
