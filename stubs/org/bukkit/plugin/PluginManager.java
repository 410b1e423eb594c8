// Stand-in for the Bukkit API's PluginManager: knows the plug-ins and calls their listeners' @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final Map<JavaPlugin, List<Listener>> listeners = new HashMap<>();

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugins.put(plugin.getDescription().getName(), plugin);
		plugin.enabled = true;
		plugin.onEnable();
	}

	/** Disables an enabled plug-in: drops its listeners and calls its onDisable. */
	public void disablePlugin(JavaPlugin plugin) {
		if (plugin.enabled) {
			plugin.enabled = false;
			listeners.remove(plugin);
			try {
				plugin.onDisable();
			} catch (RuntimeException e) {
				Bukkit.getLogger().severe("Error occurred while disabling " + plugin.getDescription().getName() + ": " + e);
			}
		}
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.computeIfAbsent(plugin, p -> new ArrayList<>()).add(listener);
	}

	/** Calls each registered @EventHandler method whose parameter takes the event, unless it ignores a cancelled one. */
	public void callEvent(Event event) {
		// Handlers run in no set order, unlike Bukkit, which calls them by priority.
		for (List<Listener> list : listeners.values()) {
			for (Listener listener : list) {
				for (Method method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)
							&& !(event.isCancelled() && method.getAnnotation(EventHandler.class).ignoreCancelled())) {
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							Bukkit.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName(), e);
						}
					}
				}
			}
		}
	}
}
