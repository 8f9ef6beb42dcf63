// Bukkit 1.8 stand-in: any event may be cancelled and hold a player.
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class Event {
	protected Player player;
	boolean cancelled;
	public Player getPlayer() { return player; }
	public Player getEntity() { return player; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
