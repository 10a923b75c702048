// Stand-in of the Bukkit API: the server's loaded worlds and its plugin manager.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final List<World> worlds = new ArrayList<World>();
    private static final PluginManager pluginManager = new PluginManager();

    public static List<World> getWorlds() {
        return worlds;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
