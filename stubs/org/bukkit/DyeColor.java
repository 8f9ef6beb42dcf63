// Bukkit 1.8 stand-in.
package org.bukkit;

public enum DyeColor {
	/**
	 * Only BLUE exists here.
	 */
	BLUE(4);
	byte dye;
	DyeColor(int dye) { this.dye = (byte) dye; }
	public byte getDyeData() { return dye; }
}
