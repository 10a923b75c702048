// Stand-in of the Bukkit API: handlers run in this order, first to last.
package org.bukkit.event;

public enum EventPriority {
    /**
     * Bukkit also has LOW, NORMAL, HIGH and MONITOR.
     */
    LOWEST, HIGHEST
}
