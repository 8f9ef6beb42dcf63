// The example (README): a session on the stand-in server.
import java.io.File;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("target/server"));
		JavaPlugin plugin = server.loadPlugin(Example.class.getResourceAsStream("/plugin.yml"));
		Player steve = server.join("Steve");
		steve.setItemInHand(new ItemStack(Material.DIAMOND_PICKAXE));
		steve.getItemInHand().addUnsafeEnchantment(org.bukkit.enchantments.Enchantment.LOOT_BONUS_BLOCKS, 3);
		Block block = steve.getWorld().getBlockAt(0, 64, 0);
		for (Material type: new Material[] {Material.COAL_ORE, Material.IRON_ORE, Material.STONE}) {
			block.setType(type);
			server.callEvent(new BlockBreakEvent(block, steve));
		}
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "backpack Steve 2");
		for (ItemStack item: steve.getInventory().getContents()) {
			System.out.print(item == null ? "" : item.getAmount() + " " + item.getType() + ", ");
		}
		System.out.println("\nPickaxe: " + steve.getItemInHand().getItemMeta());
		server.disablePlugin(plugin);
	}
}
