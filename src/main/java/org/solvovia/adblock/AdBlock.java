/*
 * Prepares the plug-in when the server enables it. It makes sure the folder its filters and log
 * write to exists, then registers two chat listeners, whose handlers the plugin manager calls in
 * registration order within each priority.
 */
package org.solvovia.adblock;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class, which the server loads and enables.
 */
public class AdBlock extends JavaPlugin {

    @Override
    public void onEnable() {

        // the filters read and write their files here, relative to the server's folder
        new File("plugins/AdBlock").mkdirs();

        // core scores chat and private messages; listener counts filter hits and mutes
        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new org.solvovia.adblock.core.ChatListener(), this);
        pluginManager.registerEvents(new org.solvovia.adblock.listener.ChatListener(), this);
    }
}
