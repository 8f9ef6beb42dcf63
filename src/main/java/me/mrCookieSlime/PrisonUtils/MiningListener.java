/*
 * Handles block breaks for mining. The constructor copies settings from the config into static
 * fields and builds the smelting table and the reward command tables. handleMining then uses that
 * shared state on each break. It applies the block whitelist and picks a target inventory, either
 * the player's inventory or a carried backpack. It applies the fortune multiplier, auto-smelting
 * and optional QuickSell selling, then compacts materials into blocks. Finally it updates the
 * counter kept in the held pickaxe's name or lore, runs reward commands and resets durability.
 * getBlocksBroken reads that counter back, so the counter format written in handleMining and the
 * parsing in getBlocksBroken must stay in step.
 */
package me.mrCookieSlime.PrisonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.mrCookieSlime.CSCoreLib.general.Inventory.InvUtils;
import me.mrCookieSlime.CSCoreLib.general.Inventory.Item.CustomItem;
import me.mrCookieSlime.CSCoreLib.general.Inventory.Item.DyedItem;
import me.mrCookieSlime.CSCoreLib.general.Player.PlayerInventory;
import me.mrCookieSlime.QuickSell.QuickSell;
import me.mrCookieSlime.QuickSell.Shop;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.meta.ItemMeta;

public class MiningListener implements Listener{
	
	/**
	 * Copied once when the listener is constructed, so a later config reload does not reach them
	 * unless the constructor runs again.
	 */
	static boolean straight, fortune, fortuneblocks, unbreakable, autoblock, breakfull, prefer, rename, rewards, lore, counter, autosell;

	static List<String> blocks, fortunes;
	/**
	 * Maps a furnace input material to its furnace result; stays empty unless mining.auto-smelt is
	 * on.
	 */
	static Map<Material,ItemStack> smelted;
	static String name;
	static Map<UUID,List<ItemStack>> soulbound;
	/**
	 * Keyed by block count. Repeating entries fire on every multiple of the key, standard entries
	 * only when the count equals the key exactly.
	 */
	static Map<Integer,List<String>> commands_repeating, commands_standard;
	
	public MiningListener(main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		straight = main.cfg.getBoolean("mining.straight-to-inventory");
		fortune = main.cfg.getBoolean("mining.enable-fortune");
		fortuneblocks = main.cfg.getBoolean("mining.fortune-on-blocks");
		unbreakable = main.cfg.getBoolean("mining.unbreakable-pickaxes");
		autoblock = main.cfg.getBoolean("mining.auto-block");
		blocks = main.cfg.getStringList("mining.block-whitelist");
		fortunes = main.cfg.getStringList("mining.fortune-blacklist");
		breakfull = main.cfg.getBoolean("mining.still-break-blocks-when-inventory-full");
		prefer = main.cfg.getBoolean("mining.prefer-backpacks");
		rename = main.cfg.getBoolean("mining.rename-pickaxe");
		rewards = main.cfg.getBoolean("block-rewards.enabled");
		name = ChatColor.translateAlternateColorCodes('&', main.cfg.getString("mining.pickaxe-name"));
		// QuickSell must already be enabled when this runs; otherwise autosell stays off for the
		// listener's lifetime.
		autosell = plugin.getServer().getPluginManager().isPluginEnabled("QuickSell") && main.cfg.getBoolean("QuickSell.autosell");
		lore = main.cfg.getBoolean("mining.enable-lore");
		counter = main.cfg.getBoolean("mining.block-counter");
		smelted = new HashMap<Material,ItemStack>();
		soulbound = new HashMap<UUID,List<ItemStack>>();
		commands_repeating = new HashMap<Integer,List<String>>();
		commands_standard = new HashMap<Integer,List<String>>();
		// Section keys are parsed as integers, so a non-numeric key throws NumberFormatException
		// out of the constructor.
		for (String key: main.cfg.getConfiguration().getConfigurationSection("block-rewards.repeating").getKeys(false)) {
			// Empty command lists are skipped, so the maps only hold counts that actually have
			// commands.
			if (!main.cfg.getStringList("block-rewards.repeating." + key).isEmpty()) {
				commands_repeating.put(Integer.parseInt(key), main.cfg.getStringList("block-rewards.repeating." + key));
			}
		}
		for (String key: main.cfg.getConfiguration().getConfigurationSection("block-rewards.standard").getKeys(false)) {
			if (!main.cfg.getStringList("block-rewards.standard." + key).isEmpty()) {
				commands_standard.put(Integer.parseInt(key), main.cfg.getStringList("block-rewards.standard." + key));
			}
		}
		if(main.cfg.getBoolean("mining.auto-smelt")) {
			// Walks every registered recipe. If two furnace recipes share an input material, the
			// later one overwrites the earlier entry.
			Iterator<Recipe> iter = Bukkit.recipeIterator();
			while(iter.hasNext()){
				Recipe recipe = iter.next();
				if (recipe instanceof FurnaceRecipe) {
					if (!main.cfg.getStringList("mining.autosmelt-blacklist").contains(((FurnaceRecipe) recipe).getInput().getType().toString())) {
						smelted.put(((FurnaceRecipe) recipe).getInput().getType(),recipe.getResult());
					}
				}
			}
		}
	}
	
	/**
	 * MONITOR priority with ignoreCancelled means this runs after other handlers and never sees a
	 * break they cancelled.
	 */
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent e) {
		handleMining(e);
	}
	public static void handleMining(BlockBreakEvent e) {
		// Creative players and blacklisted worlds are left entirely to vanilla behaviour.
		if ((e.getPlayer().getGameMode() == GameMode.CREATIVE) || (main.worlds.contains(e.getBlock().getWorld().getName()))) {
			return;
		}
		// An empty whitelist allows every block; otherwise any unlisted block type cancels the
		// break.
		if (!blocks.isEmpty() && !blocks.contains(e.getBlock().getType().toString())) {
			e.setCancelled(true);
			return;
		}
		List<ItemStack>	drops = (List<ItemStack>) e.getBlock().getDrops();
		if (!drops.isEmpty()) {
			Inventory inv = null;
			ItemStack backpack = null;
			// Only the first drop is tested for room. Later drops that don't fit are caught by the
			// addItem overflow loop and dropped at the block. With prefer set, backpacks are tried
			// before the player inventory; otherwise the order is reversed.
			if (straight) {
				if (prefer) {
					for (ItemStack item: e.getPlayer().getInventory().getContents()) {
						if (Backpacks.isBackPack(item) && InvUtils.fits(Backpacks.getInventory(item), drops.get(0))) {
							inv = Backpacks.getInventory(item);
							backpack = item;
							break;
						}
					}
					if (inv == null) {
						if (InvUtils.fits(e.getPlayer().getInventory(), drops.get(0))) {
							inv = e.getPlayer().getInventory();
						}
					}
				}
				else {
					if (InvUtils.fits(e.getPlayer().getInventory(), drops.get(0))) {
						inv = e.getPlayer().getInventory();
					}
					else {
						for (ItemStack item: e.getPlayer().getInventory().getContents()) {
							if (Backpacks.isBackPack(item) && InvUtils.fits(Backpacks.getInventory(item), drops.get(0))) {
								inv = Backpacks.getInventory(item);
								backpack = item;
								break;
							}
						}
					}
				}
			}
			if (inv != null) {
				int multiplier = 1;
				if (fortune && e.getPlayer().getItemInHand().getEnchantments().containsKey(Enchantment.LOOT_BONUS_BLOCKS)) {
						multiplier = main.random.nextInt(e.getPlayer().getItemInHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) + 2) - 1;
						if (multiplier <= 0) {
							multiplier = 1;
						}
						multiplier = multiplier + 1;
						if (e.getBlock().getType() == Material.LAPIS_ORE) {
							multiplier = multiplier * (4 + main.random.nextInt(5));
						}
				}
				String shop = "";
				List<ItemStack> sell = new ArrayList<ItemStack>();
				if (autosell) {
					List<String> shops = new ArrayList<String>();
					// Shops are scanned from the highest index down and the last one collected is
					// chosen, which is the lowest-index shop the player has unlocked. If no shop
					// is unlocked the shop name stays empty and nothing is sold.
					for (int i = QuickSell.SHOPS.getContents().size()-1; i >= 0; i--) {
						if (QuickSell.SHOPS.getContents().get(i) != null &&	Shop.hasUnlockedShop(e.getPlayer(), QuickSell.shops.get(i))) {
							shops.add(QuickSell.shops.get(i));
						}
					}
					shop = shops.size() >= 1 ? shops.get(shops.size()-1) : "";
				}
				for (int i = 0; i < drops.size(); i++) {
					// Ores always get the multiplier. Other blocks get it only when
					// fortune-on-blocks is on and the block type is not on the fortune blacklist.
					if (e.getBlock().getType().toString().endsWith("_ORE") || (fortuneblocks && !fortunes.contains(e.getBlock().getType().toString()))) {
						drops.set(i, new CustomItem(drops.get(i), multiplier));
					}
					// Smelting runs after fortune, so the smelted result keeps the multiplied
					// amount.
					if (smelted.containsKey(drops.get(i).getType())) {
						drops.set(i,new CustomItem(smelted.get(drops.get(i).getType()),drops.get(i).getAmount()));
					}
					// Drops with a positive price move to the sell list, and i-- keeps the loop
					// index aligned after the removal. Unsold drops go into the target inventory,
					// and any overflow is dropped at the block.
					if (autosell && !shop.equalsIgnoreCase("") && Shop.getPrice(shop, drops.get(i)) > 0.0) {
						sell.add(drops.get(i));
						drops.remove(i--);
					}
					else {
						if (straight) {
							for (ItemStack rest: inv.addItem(drops.get(i)).values()) {
								e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), rest);
							}
						}
					}
				}
				if (autosell) {
					// The chosen shop is recorded for the player before selling. This also runs
					// when the sell list is empty or no shop was found.
					QuickSell.shop.put(e.getPlayer().getUniqueId(), shop);
					Shop.handleSelling(e.getPlayer(), true, sell.toArray(new ItemStack[sell.size()]));
				}
				if (!straight) {
					for (ItemStack drop: drops) {
						e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), drop);
					}
				}
				else {
					if (autoblock) {
						// Each pass removes a full set and adds one block until fewer remain, e.g.
						// 20 iron ingots become 2 iron blocks plus 2 ingots. The loops scan the
						// whole target inventory, not only the new drops.
						while (inv.containsAtLeast(new ItemStack(Material.COAL), 9)) {
							inv.removeItem(new ItemStack(Material.COAL,9));
							inv.addItem(new ItemStack(Material.COAL_BLOCK));
						}
						while (inv.containsAtLeast(new ItemStack(Material.IRON_INGOT), 9)) {
							inv.removeItem(new ItemStack(Material.IRON_INGOT,9));
							inv.addItem(new ItemStack(Material.IRON_BLOCK));
						}
						while (inv.containsAtLeast(new ItemStack(Material.GOLD_INGOT), 9)) {
							inv.removeItem(new ItemStack(Material.GOLD_INGOT,9));
							inv.addItem(new ItemStack(Material.GOLD_BLOCK));
						}
						while (inv.containsAtLeast(new ItemStack(Material.REDSTONE), 9)) {
							inv.removeItem(new ItemStack(Material.REDSTONE,9));
							inv.addItem(new ItemStack(Material.REDSTONE_BLOCK));
						}
						while (inv.containsAtLeast(new ItemStack(Material.DIAMOND), 9)) {
							inv.removeItem(new ItemStack(Material.DIAMOND,9));
							inv.addItem(new ItemStack(Material.DIAMOND_BLOCK));
						}
						while (inv.containsAtLeast(new ItemStack(Material.EMERALD), 9)) {
							inv.removeItem(new ItemStack(Material.EMERALD,9));
							inv.addItem(new ItemStack(Material.EMERALD_BLOCK));
						}
						// Quartz compacts at 4 per block, unlike the 9 used for the other
						// materials.
						while (inv.containsAtLeast(new ItemStack(Material.QUARTZ), 4)) {
							inv.removeItem(new ItemStack(Material.QUARTZ,4));
							inv.addItem(new ItemStack(Material.QUARTZ_BLOCK));
						}
						while (inv.containsAtLeast(new DyedItem(Material.INK_SACK, DyeColor.BLUE), 9)) {
							inv.removeItem(new CustomItem(new DyedItem(Material.INK_SACK, DyeColor.BLUE), 9));
							inv.addItem(new ItemStack(Material.LAPIS_BLOCK));
						}
					}
					// The backpack's contents were edited through its Inventory object, so they
					// are written back to the backpack item here.
					if (backpack != null) {
						Backpacks.saveBackpack(inv, backpack);
					}
				}
				// The block is removed directly here. This AIR state is what the counter section
				// below checks for.
				e.getBlock().setType(Material.AIR);
			}
			else {
				if (straight) {
					// When nothing fits, the player gets the full-inventory message and a drum
					// sound. The block stays unless still-break-blocks-when-inventory-full is on.
					main.local.sendTranslation(e.getPlayer(), "", "messages.full-inventory");
					e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.NOTE_BASS_DRUM, 1F, 1F);
					if (breakfull) {
						e.getBlock().setType(Material.AIR);
					}
				}
			}
		}
		// During the event the block is still in place, so this is true only when the code above
		// set it to AIR.
		if (e.getBlock().getType() == Material.AIR && counter) {
			// The stored count is read from the held item and then incremented, so the first
			// counted break shows 1.
			int blocksbroken = getBlocksBroken(e.getPlayer());
			ItemStack item = e.getPlayer().getItemInHand();
			ItemMeta im = item.getItemMeta();
			blocksbroken++;
			if (rename) {
				if (item.getType().toString().endsWith("_PICKAXE")) {
					im.setDisplayName(name.replace("{PLAYER}", e.getPlayer().getName()).replace("{BLOCKSBROKEN}",String.valueOf(blocksbroken)));
				}
			}
			if (lore && im != null) {
				List<String> lore = new ArrayList<String>();
				if (im.hasLore()) {
					lore = im.getLore();
				}
				if (lore.size() >= 1 && ChatColor.stripColor(lore.get(0)).endsWith(" Blocks Broken")) {
					lore.set(0,ChatColor.translateAlternateColorCodes('&', "&6" + blocksbroken + "&8 Blocks Broken"));
				}
				else if (lore.size() >= 1) {
					List<String> lore2 = new ArrayList<String>();
					lore2.add(ChatColor.translateAlternateColorCodes('&', "&6" + blocksbroken + "&8 Blocks Broken"));
					for (String line: lore) {
						lore2.add(line);
					}
					lore = lore2;
				}
				else {
					lore.add(ChatColor.translateAlternateColorCodes('&', "&6" + blocksbroken + "&8 Blocks Broken"));
				}
				if (lore.size() >= 2 && ChatColor.stripColor(lore.get(1)).startsWith("Owner: ")) {
					lore.set(1,ChatColor.translateAlternateColorCodes('&', "&6Owner: &8" + e.getPlayer().getName()));
				}
				else if (lore.size() >= 2) {
					List<String> lore2 = new ArrayList<String>();
					lore2.add(lore.get(0));
					lore2.add(ChatColor.translateAlternateColorCodes('&', "&6Owner: &8" + e.getPlayer().getName()));
					for (int i = 1; i < lore.size(); i++) {
						lore2.add(lore.get(i));
					}
					lore = lore2;
				}
				else {
					lore.add(ChatColor.translateAlternateColorCodes('&', "&6Owner: &8" + e.getPlayer().getName()));
				}
				im.setLore(lore);
			}
			item.setItemMeta(im);
			e.getPlayer().setItemInHand(item);
			if (rewards) {
				// Example: a repeating key of 100 fires at 100, 200 and 300 blocks, while a
				// standard key of 500 fires only at 500. {PLAYER} is replaced before each command
				// is dispatched as the console.
				for (int count: commands_repeating.keySet()) {
					if (blocksbroken % count == 0) {
						for (String command: commands_repeating.get(count)) {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("{PLAYER}",e.getPlayer().getName()));
						}
					}
				}
				for (int count: commands_standard.keySet()) {
					if (blocksbroken == count) {
						for (String command: commands_standard.get(count)) {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("{PLAYER}",e.getPlayer().getName()));
						}
					}
				}
			}
		}
		// Durability is reset after every break that gets past the early checks, including breaks
		// where no drops were handled.
		if (unbreakable) {
			ItemStack item = e.getPlayer().getItemInHand();
			item.setDurability((short)0);
			e.getPlayer().setItemInHand(item);
			PlayerInventory.update(e.getPlayer());
		}
	}
	
	public static int getBlocksBroken(Player p) {
		ItemStack item = p.getItemInHand();
		if (item != null && item.hasItemMeta()) {
			if (lore && item.getItemMeta().hasLore()) {
				try {
					return Integer.parseInt(ChatColor.stripColor(item.getItemMeta().getLore().get(0)).replace(" Blocks Broken", ""));
				}
				catch(ArrayIndexOutOfBoundsException x){
					return 0;
				}
				catch(NumberFormatException x) {
					return 0;
				}
			}
			if (rename && item.getItemMeta().hasDisplayName()) {
				try {
					// The configured name is colour-stripped, {PLAYER} is filled in, and the name
					// is split around {BLOCKSBROKEN}; each literal piece is then removed from the
					// shown name. Example: template "{PLAYER}'s Pickaxe ({BLOCKSBROKEN})" gives
					// pieces "Steve's Pickaxe (" and ")", so "Steve's Pickaxe (42)" leaves "42".
					String[] syntax = ChatColor.stripColor(name).replace("{PLAYER}", p.getName()).split("\\{BLOCKSBROKEN\\}");
					String string = ChatColor.stripColor(item.getItemMeta().getDisplayName());
					for (String replace: syntax) {
						string = string.replace(replace, "");
					}
					return Integer.parseInt(string);
				}
				catch(NumberFormatException x) {
					return 0;
				}
			}
		}
		return 0;
	}
}
