// Core library stand-in: stands for an update server and contacts nothing.
package me.mrCookieSlime.CSCoreLib.updater;

import java.io.File;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdaterService {
	public static void setup(JavaPlugin plugin, int id, File file) {}
}
