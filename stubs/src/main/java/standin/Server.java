// Stand-in server: does the host's part for the plug-in, and no more. It loads the plug-in that
// plugin.yml names, puts the players named on its command line ("op:Name" for an op) in one world,
// and reads console lines "Name: text" as that player's chat, or command when the text starts
// with '/'. Chat that no handler cancelled is shown as "<Name> text".
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    public static void main(String[] args) throws Exception {
        World world = new World();
        Bukkit.getWorlds().add(world);
        for (String arg : args) {
            boolean op = arg.startsWith("op:");
            world.getPlayers().add(new Player(op ? arg.substring(3) : arg, op));
        }

        // plugin.yml holds plain "key: value" lines, which Properties reads as they are.
        Properties description = new Properties();
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalStateException("no plugin.yml on the classpath");
            }
            description.load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main"))
                .getDeclaredConstructor().newInstance();
        // A Bukkit server calls onLoad on every plugin before any onEnable; only onEnable is
        // called here.
        plugin.onEnable();
        System.out.println("Enabled " + description.getProperty("name"));

        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null) {
            int colon = line.indexOf(": ");
            Player player = null;
            for (Player p : world.getPlayers()) {
                if (colon > 0 && p.getName().equals(line.substring(0, colon))) {
                    player = p;
                }
            }
            if (player == null) {
                System.out.println("Lines take the form 'Name: text', with a player named at start.");
                continue;
            }
            String text = line.substring(colon + 2);
            PlayerEvent event = text.startsWith("/")
                    ? new PlayerCommandPreprocessEvent(player, text)
                    : new AsyncPlayerChatEvent(player, text);
            // Commands are never dispatched here; a Bukkit server runs one that no handler
            // cancelled.
            Bukkit.getPluginManager().callEvent(event);
            if (event instanceof AsyncPlayerChatEvent && !event.isCancelled()) {
                System.out.println("<" + player.getName() + "> " + text);
            }
        }
    }
}
