// Bukkit 1.8 stand-in: only the world is kept.
package org.bukkit;

public class Location {
	World world;
	public Location(World world, double x, double y, double z) { this.world = world; }
	public World getWorld() { return world; }
}
