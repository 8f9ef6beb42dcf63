// Minecraft server stand-in with one world, also the plugin manager, event bus and scheduler.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	File folder;
	ConsoleCommandSender console = new ConsoleCommandSender();
	World world = new World("world");
	Map<String,Player> players = new LinkedHashMap<>();
	Map<String,JavaPlugin> plugins = new LinkedHashMap<>();
	Map<Listener,JavaPlugin> listeners = new LinkedHashMap<>();
	List<Object[]> tasks = new ArrayList<>(); // plugin, task, next tick, period
	long now;

	public Server(File folder) { this.folder = folder; Bukkit.server = this; }
	public File getWorldContainer() { return folder; }
	public Server getPluginManager() { return this; }
	public Server getScheduler() { return this; }
	public Player join(String name) { players.put(name, new Player(name, new Location(world, 0, 64, 0))); return players.get(name); }

	public JavaPlugin loadPlugin(InputStream pluginYml) throws ReflectiveOperationException {
		Map<String,Object> yml = new Yaml().load(pluginYml);
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.name = (String) yml.get("name");
		plugin.commands.addAll(((Map<String,?>) yml.get("commands")).keySet());
		// Loading here also enables the plugin, while Bukkit's loadPlugin only loads it and leaves
		// enabling to enablePlugin.
		enablePlugin(plugin);
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin) { plugins.put(plugin.getName(), plugin); plugin.onEnable(); }
	public boolean isPluginEnabled(String name) { return plugins.containsKey(name); }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.put(listener, plugin); }

	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		plugins.remove(plugin.getName());
		listeners.values().removeIf(plugin::equals);
		cancelTasks(plugin);
	}

	public void callEvent(Event event) {
		for (EventPriority priority: EventPriority.values()) {
			for (Listener listener: listeners.keySet()) {
				for (Method method: listener.getClass().getMethods()) {
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if (handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event) && !(handler.ignoreCancelled() && event.isCancelled())) {
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException x) {
							// A handler's exception ends callEvent here and skips the remaining
							// handlers, while Bukkit logs it and calls the rest.
							throw new IllegalStateException(x.getCause());
						}
					}
				}
			}
		}
	}

	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) { tasks.add(new Object[] {plugin, task, now + delay, period}); }
	public void cancelTasks(JavaPlugin plugin) { tasks.removeIf(task -> task[0] == plugin); }

	public void tick(int ticks) {
		for (; ticks > 0; ticks--, now++) {
			for (Object[] task: tasks) {
				if ((long) task[2] == now) {
					((Runnable) task[1]).run();
					task[2] = now + (long) task[3];
				}
			}
		}
	}
}
