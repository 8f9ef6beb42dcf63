// Core library stand-in: config.yml read by dotted paths.
package me.mrCookieSlime.CSCoreLib.Configuration;

import java.io.*;
import java.util.*;
import java.util.stream.Collectors;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ReloadableConfig {
	Map<?,?> map;

	ReloadableConfig(Map<?,?> map) { this.map = map; }

	public ReloadableConfig(JavaPlugin plugin) {
		try (Reader in = new FileReader(new File(plugin.getDataFolder(), "config.yml"))) {
			map = new Yaml().load(in);
		} catch (IOException x) {
			throw new UncheckedIOException(x);
		}
	}

	public ReloadableConfig getConfiguration() { return this; }
	public ReloadableConfig getConfigurationSection(String path) { return get(path) instanceof Map ? new ReloadableConfig((Map<?,?>) get(path)) : null; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public String getString(String path) { return Objects.toString(get(path), null); }

	Object get(String path) {
		Object value = map;
		for (String key: path.split("\\.")) {
			value = value instanceof Map ? ((Map<?,?>) value).get(key.matches("\\d+") ? Integer.valueOf(key) : key) : null;
		}
		return value;
	}

	public List<String> getStringList(String path) { return get(path) instanceof List ? ((List<?>) get(path)).stream().map(String::valueOf).collect(Collectors.toList()) : new ArrayList<>(); }
	public Set<String> getKeys(boolean deep) { return map.keySet().stream().map(String::valueOf).collect(Collectors.toSet()); }
}
