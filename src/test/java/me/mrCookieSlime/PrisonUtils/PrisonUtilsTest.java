/*
 * Each test writes config.yml under target/test from the default one, loads the plugin from
 * plugin.yml into a fresh Server and joins Steve. It then acts only through events, commands and
 * scheduler ticks, and reads the outcome off Steve, the world and the console. Settings read at
 * start need a second start with a text replacement, while static fields such as prefer and
 * autosell are set directly.
 */
package me.mrCookieSlime.PrisonUtils;

import static me.mrCookieSlime.PrisonUtils.Backpacks.*;
import static me.mrCookieSlime.PrisonUtils.MiningListener.*;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import me.mrCookieSlime.QuickSell.Shop;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;

// A test a job, on the stand-in server that starts the plugin.
class PrisonUtilsTest {
	Player steve;

	@BeforeEach
	void start() throws Exception { start("", ""); }

	// Starts with the default config.yml, from replaced by to.
	void start(String from, String to) throws Exception {
		Path config = Paths.get("target/test/plugins/PrisonUtils/config.yml");
		Files.createDirectories(config.getParent());
		// The replace is plain text, so a from string that is not found verbatim, line break and
		// indent included, leaves the default config in place.
		Files.write(config, new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml"))).replace(from, to).getBytes());
		// The new Server makes itself Bukkit's current one, so the server from @BeforeEach is no
		// longer reached.
		new Server(new File("target/test")).loadPlugin(getClass().getResourceAsStream("/plugin.yml"));
		steve = Bukkit.getServer().join("Steve");
	}

	<T extends Event> T call(T event) {
		Bukkit.getServer().callEvent(event);
		return event;
	}

	// What is left of the block, or null when the break is cancelled.
	Material mine(Material type) {
		Block block = steve.getWorld().getBlockAt(0, 0, 0);
		block.setType(type);
		return call(new BlockBreakEvent(block, steve)).isCancelled() ? null : block.getType();
	}

	String items() {
		String items = "";
		for (ItemStack item: steve.getInventory().getContents()) {
			items += item == null ? "" : item.getAmount() + " " + item.getType() + " ";
		}
		return items.trim();
	}

	ItemStack pickaxe() {
		steve.setItemInHand(new ItemStack(DIAMOND_PICKAXE));
		return steve.getItemInHand();
	}

	@Test
	void startReadsItsConfig() throws Exception {
		start("world-blacklist: []", "world-blacklist: [mine]");
		assertEquals("[mine]", main.worlds.toString());
	}

	@Test
	void whitelistCancelsOtherBlocksButNotForCreative() {
		blocks.add("COAL_ORE");
		assertNull(mine(STONE));
		steve.setGameMode(GameMode.CREATIVE);
		assertEquals(STONE, mine(STONE));
	}

	@Test
	void dropsGoToTheInventoryOrABackpackOrTheFullMessage() {
		pickaxe();
		giveBackpack(steve, 9);
		// The pickaxe holds slot 0, so the backpack went to slot 1.
		ItemStack backpack = steve.getInventory().getItem(1);
		prefer = true;
		mine(COAL_ORE);
		prefer = false;
		assertEquals(AIR, mine(COAL_ORE));
		// Of 36 slots, the pickaxe, the backpack and the coal stack leave 33 empty. 63 coal top
		// the stack up to 64, 2112 fill the rest and 1 is left over, so the next drop can only go
		// to the backpack.
		steve.getInventory().addItem(new ItemStack(COAL, 64 * 34));
		mine(COAL_ORE);
		assertEquals("COAL 0 2", backpack.getItemMeta().getLore().get(2));
		// The backpack's 2 coal grow to 64 and 512 fill the other 8 slots, so the 9-slot backpack
		// is full too.
		getInventory(backpack).addItem(new ItemStack(COAL, 64 * 9));
		// With no room anywhere the break is not cancelled, yet the ore stays and Steve hears
		// NOTE_BASS_DRUM.
		assertEquals(COAL_ORE, mine(COAL_ORE));
		assertEquals("[NOTE_BASS_DRUM]", steve.sounds.toString());
	}

	@Test
	void fortuneDoublesOres() {
		pickaxe().addUnsafeEnchantment(org.bukkit.enchantments.Enchantment.LOOT_BONUS_BLOCKS, 1);
		mine(COAL_ORE);
		assertEquals("1 DIAMOND_PICKAXE 2 COAL", items());
		// Room was 62 on the 2-coal stack plus 34 empty slots of 64, 2238 in all. After adding
		// 2237 only one more fits, so of the next 2 coal one is dropped.
		steve.getInventory().addItem(new ItemStack(COAL, 64 * 35 - 3));
		mine(COAL_ORE);
		assertEquals(1, steve.getWorld().dropped.get(0).getAmount());
	}

	@Test
	void autoSmeltLeavesItsBlacklistOut() throws Exception {
		start("auto-smelt: false\n  autosmelt-blacklist: []", "auto-smelt: true\n  autosmelt-blacklist: [GOLD_ORE]");
		mine(IRON_ORE);
		mine(GOLD_ORE);
		assertEquals("1 IRON_INGOT 1 GOLD_ORE", items());
	}

	@Test
	void autoSellSellsInTheFirstUnlockedShop() {
		autosell = true;
		new Shop("locked", Collections.singletonMap(COAL, 1.0));
		new Shop("mine", Collections.singletonMap(COAL, 2.0));
		// Only the second shop is unlocked for Steve, so $2.0 instead of $1.0 shows which price
		// was used.
		steve.permissions.add("QuickSell.shop.mine");
		mine(COAL_ORE);
		assertEquals("[Sold 1 stacks for $2.0]", steve.messages.toString());
	}

	@Test
	void autoBlockMakesBlocksOfNineAndQuartzOfFour() {
		autoblock = true;
		steve.getInventory().addItem(new ItemStack(COAL, 19), new ItemStack(QUARTZ, 5));
		mine(COAL_ORE);
		// 19 coal plus the mined one make 20, which gives 2 blocks of 9 with 2 left; 5 quartz give
		// 1 block of 4 with 1 left.
		assertEquals("2 COAL 1 QUARTZ 2 COAL_BLOCK 1 QUARTZ_BLOCK", items());
	}

	@Test
	void blockCounterWritesLoreAndName() {
		rename = true;
		pickaxe();
		mine(STONE);
		mine(STONE);
		assertEquals("Steve's Pickaxe (2) [2 Blocks Broken, Owner: Steve]", ChatColor.stripColor(steve.getItemInHand().getItemMeta().toString()));
	}

	@Test
	void rewardsRepeatAtMultiplesAndStandardOnce() throws Exception {
		start("enabled: false\n  repeating: {}\n  standard: {}", "enabled: true\n  repeating: {2: ['backpack {PLAYER} 1']}\n  standard: {3: ['backpack {PLAYER} 1']}");
		pickaxe();
		for (int i = 0; i < 6; i++) {
			mine(STONE);
		}
		// Repeating rewards fire at 2, 4 and 6 blocks and the standard one at 3, four in all,
		// matching the four console messages expected.
		assertEquals(4, Bukkit.getConsoleSender().messages.size());
	}

	@Test
	void unbreakablePickaxesAreRepaired() {
		unbreakable = true;
		pickaxe().setDurability((short) 100);
		mine(STONE);
		assertEquals(0, steve.getItemInHand().getDurability());
	}

	@Test
	void permanentEffectsAreGivenEvery600Ticks() throws Exception {
		start("permanent-effects: []", "permanent-effects: [NIGHT_VISION]");
		Bukkit.getScheduler().tick(601);
		assertTrue(steve.hasPotionEffect(org.bukkit.potion.PotionEffectType.NIGHT_VISION));
	}

	@Test
	void preventedDamageIsCancelled() {
		assertTrue(call(new EntityDamageEvent(steve, EntityDamageEvent.DamageCause.FALL)).isCancelled());
	}

	@Test
	void backpackCommandGivesRowsTimesNineSlots() {
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "backpack Steve 2");
		// 2 rows of 9 give 18 slots. With an empty inventory the backpack lands in slot 0, the
		// slot read as the hand.
		assertEquals("Size: 18", steve.getItemInHand().getItemMeta().getLore().get(1));
	}

	@Test
	void backpackKeepsItsContentsAfterClosingAndQuit() throws Exception {
		start("[FALL]", "[]");
		giveBackpack(steve, 9);
		ItemStack backpack = steve.getItemInHand();
		mine(COAL_ORE);
		assertTrue(call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR)).isCancelled());
		getInventory(backpack).addItem(new ItemStack(COAL));
		steve.closeInventory();
		// The close has already saved one coal; this second one sits only in the cached Inventory
		// until the quit writes it.
		getInventory(backpack).addItem(new ItemStack(COAL));
		call(new PlayerQuitEvent(steve));
		assertEquals("COAL 0 2", backpack.getItemMeta().getLore().get(2));
	}

	@Test
	void soulboundPickaxesComeBackOnRespawn() {
		List<ItemStack> drops = new ArrayList<>(Arrays.asList(new ItemStack(DIAMOND_PICKAXE), new ItemStack(STONE)));
		call(new PlayerDeathEvent(steve, drops));
		call(new PlayerRespawnEvent(steve));
		assertEquals(1, drops.size());
		assertEquals("1 DIAMOND_PICKAXE", items());
	}

	@Test
	void rainIsCancelledWithoutWeather() throws Exception {
		start("enable-weather: true", "enable-weather: false");
		assertTrue(call(new WeatherChangeEvent(true)).isCancelled());
	}
}
