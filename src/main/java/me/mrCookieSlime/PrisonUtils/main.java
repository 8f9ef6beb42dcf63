/*
 * Plugin entry point that owns the static config, random source, localization and world blacklist
 * read by the listeners. onEnable must set these before building the listeners, because their
 * constructors read the config. Listeners other than MiningListener are registered only when their
 * features are enabled. A repeating task keeps the configured potion effects on players. onDisable
 * clears the shared state and drains carried backpacks. onCommand implements /backpack for giving
 * backpacks.
 */
package me.mrCookieSlime.PrisonUtils;

import java.util.List;
import java.util.Random;

import me.mrCookieSlime.CSCoreLib.Configuration.ConfigSetup;
import me.mrCookieSlime.CSCoreLib.Configuration.Localization;
import me.mrCookieSlime.CSCoreLib.Configuration.ReloadableConfig;
import me.mrCookieSlime.CSCoreLib.PluginStatistics.PluginStatistics;
import me.mrCookieSlime.CSCoreLib.general.Server.Plugins;
import me.mrCookieSlime.CSCoreLib.updater.UpdaterService;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class main extends JavaPlugin{
	
	/**
	 * Shared with the listeners; set in onEnable and nulled in onDisable.
	 */
	static ReloadableConfig cfg;
	static Random random;
	static Localization local;
	static List<String> worlds;
	
	public void onEnable() {
		// Initializing fields & getting plugins started
		Plugins.load(this);
		PluginStatistics.collect(this);
		ConfigSetup.setup(this);
		UpdaterService.setup(this, 87476, getFile());
		
		cfg = new ReloadableConfig(this);
		random = new Random();
		local = new Localization(this);

		// These are the fallback texts used when the localization has no entry for the key.
		local.setDefault("messages.full-inventory", "&4&lYour Inventory is full!");
		local.setDefault("command.no-permission", "&4&lYou do not have permission for this command");

		// Worlds on this list are excluded from mining handling, damage prevention and permanent
		// effects.
		worlds = cfg.getStringList("world-blacklist");
		
		// Activating listeners
		new MiningListener(this);
		
		if (cfg.getBoolean("mining.soulbound")) {
			new SoulListener(this);
		}
		if (cfg.getBoolean("mining.backpacks")) {
			new BackpackListener(this);
		}
			
		if (!cfg.getBoolean("environment.enable-weather")) {
			new Rainmaker(this);
		}

		// PlayerListener is also needed when backpacks are on, because it drains backpacks on quit
		// and kick.
		if (!cfg.getStringList("environment.prevented-damage").isEmpty() || cfg.getBoolean("mining.backpacks")) {
			new PlayerListener(this);
		}
		if (!cfg.getStringList("environment.permanent-effects").isEmpty()) {
			// Runs every 600 ticks and applies a 1200-tick effect at amplifier 10. Each effect is
			// removed and reapplied, so it is refreshed well before it expires.
			getServer().getScheduler().runTaskTimer(this, new Runnable() {
				
				@Override
				public void run() {
					for (Player p: Bukkit.getOnlinePlayers()) {
						if (!worlds.contains(p.getWorld().getName())) {
							for (String effect: cfg.getStringList("environment.permanent-effects")) {
								if (p.hasPotionEffect(PotionEffectType.getByName(effect))) {
									p.removePotionEffect(PotionEffectType.getByName(effect));
								}
								p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(effect), 1200, 10));
							}
						}
					}
				}
			}, 0, 600);
		}
		
	}
	
	/**
	 * Tasks are cancelled and backpacks drained before the Backpacks fields are nulled, since
	 * draining still needs them.
	 */
	public void onDisable() {
		Plugins.unload(this);
		
		cfg = null;
		random = null;
		local = null;
		worlds = null;
		MiningListener.blocks = null;
		MiningListener.fortunes = null;
		MiningListener.smelted = null;
		MiningListener.soulbound = null;
		MiningListener.commands_repeating = null;
		MiningListener.commands_standard = null;
		
		// Drain the backpacks carried by all online players
		Bukkit.getScheduler().cancelTasks(this);
		for (Player p: Bukkit.getOnlinePlayers()) {
			for (ItemStack item: p.getInventory().getContents()) {
				if (Backpacks.isBackPack(item)) {
					Backpacks.drainBackpack(item);
				}
			}
		}
		Backpacks.backpack = null;
		Backpacks.map = null;
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("backpack")) {
			// The console is always allowed; players need backpacks.cheat.
			if (sender instanceof ConsoleCommandSender || sender.hasPermission("backpacks.cheat")) {
				if (args.length == 2) {
					if (Bukkit.getPlayer(args[0]) != null) {
						try {
							// Rows are converted to slots, e.g. "/backpack Steve 3" gives a
							// 27-slot backpack. A non-numeric row count reaches the catch below.
							Backpacks.giveBackpack(Bukkit.getPlayer(args[0]), Integer.parseInt(args[1])*9);
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aBackpack given!"));
						}
						catch(NumberFormatException x) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c<Rows> must be a number!"));
						}
					}
					else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4" + args[0] + " &cis not online"));
					}
				}
				else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUsage: /backpack <Player> <Rows>"));
				}
			}
			else {
				sender.sendMessage(local.getTranslation("command.no-permission"));
			}
		}
		// Always returns true, so Bukkit never prints its own usage text.
		return true;
	}
}
