// Stand-in of the Bukkit API: a player, who is shown and keeps each message sent to them.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

public class Player {

    private final String name;
    private final boolean op;
    public final List<String> received = new ArrayList<String>();

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    /**
     * Records and prints the text; Bukkit sends it to the player's client.
     */
    public void sendMessage(String message) {
        received.add(message);
        System.out.println("[to " + name + "] " + message);
    }
}
