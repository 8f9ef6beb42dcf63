// Bukkit 1.8 stand-in.
package org.bukkit.event.weather;

import org.bukkit.event.Event;

/**
 * Holds no world, unlike Bukkit's WeatherChangeEvent.
 */
public class WeatherChangeEvent extends Event {
	boolean rain;
	public WeatherChangeEvent(boolean rain) { this.rain = rain; }
	public boolean toWeatherState() { return rain; }
}
