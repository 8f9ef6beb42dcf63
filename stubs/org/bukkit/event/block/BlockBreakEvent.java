// Bukkit 1.8 stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
	Block block;
	public BlockBreakEvent(Block block, Player player) { this.player = player; this.block = block; }
	public Block getBlock() { return block; }
}
