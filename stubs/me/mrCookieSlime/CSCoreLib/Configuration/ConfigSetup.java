// Core library stand-in.
package me.mrCookieSlime.CSCoreLib.Configuration;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigSetup {
	public static void setup(JavaPlugin plugin) {
		File file = new File(plugin.getDataFolder(), "config.yml");
		file.getParentFile().mkdirs();
		if (!file.exists()) {
			try {
				Files.copy(plugin.getResource("config.yml"), file.toPath());
			} catch (IOException x) {
				throw new UncheckedIOException(x);
			}
		}
	}
}
