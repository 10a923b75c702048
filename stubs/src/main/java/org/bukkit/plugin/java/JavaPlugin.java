// Stand-in of the Bukkit API: a plug-in's main class, enabled by the server once loaded.
package org.bukkit.plugin.java;

/**
 * Bukkit's throws when constructed outside its plugin class loader.
 */
public abstract class JavaPlugin {

    public void onEnable() {
    }
}
