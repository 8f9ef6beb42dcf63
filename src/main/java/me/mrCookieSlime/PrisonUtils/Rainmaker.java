/*
 * Cancels every WeatherChangeEvent that would start rain and lets changes to clear weather
 * through; the constructor registers it with the plugin it is given.
 */
package me.mrCookieSlime.PrisonUtils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

/**
 * Cancels a change to rain.
 */
public class Rainmaker implements Listener{

	public Rainmaker(main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onWeatherChange(WeatherChangeEvent e) {
		if (e.toWeatherState()) {
			e.setCancelled(true);
		}
	}
}
