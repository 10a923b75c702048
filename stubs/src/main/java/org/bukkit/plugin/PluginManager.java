// Stand-in of the Bukkit API: keeps the registered listeners and hands each event to them.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Listener> listeners = new ArrayList<Listener>();

    /**
     * The plugin argument is ignored here; Bukkit ties each handler to it and refuses a plugin
     * that is not enabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void clearPlugins() {
        listeners.clear();
    }

    /**
     * Runs every handler that takes this event's type, LOWEST priority first and, within one
     * priority, in the order the listeners were registered, whether or not an earlier one
     * cancelled it.
     */
    public void callEvent(PlayerEvent event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Listener listener : listeners) {
                // Public methods only; Bukkit also finds private handlers.
                for (Method method : listener.getClass().getMethods()) {
                    EventHandler handler = method.getAnnotation(EventHandler.class);
                    if (handler == null || handler.priority() != priority
                            || !method.getParameterTypes()[0].isInstance(event)) {
                        continue;
                    }
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
