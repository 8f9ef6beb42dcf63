// Bukkit 1.8 stand-in.
package org.bukkit.event;

public interface Listener {}
