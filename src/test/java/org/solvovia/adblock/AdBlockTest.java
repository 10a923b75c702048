/*
 * Runs the plug-in end to end on the stub server and checks which events are cancelled, what each
 * player receives and what the log holds. Carol, the only op, has a world of her own, so alerts
 * reaching her show they go to ops across worlds, while Bob, not an op, gets none. The last two
 * tests score text with the filters directly.
 */
package org.solvovia.adblock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.solvovia.adblock.filters.CobbledKeywordFilter;
import org.solvovia.adblock.filters.CustomKeywordFilter;
import org.solvovia.adblock.filters.GeneralPhraseFilter;
import org.solvovia.adblock.filters.SpacialKeywordFilter;

/**
 * Runs the plug-in as the server joins it: AdBlock.onEnable(), then events through the plugin
 * manager. Each test writes the files in plugins/AdBlock that it needs first.
 */
class AdBlockTest {

    /**
     * Relative, like the plug-in's own paths, so both use the same files.
     */
    static final Path DIR = Paths.get("plugins/AdBlock");

    Player alice = new Player("Alice", false);
    Player bob = new Player("Bob", false);
    Player carol = new Player("Carol", true);

    /**
     * Worlds and listeners are static in the stub, so each test clears them; otherwise every
     * onEnable would add another pair of listeners and alerts would repeat.
     */
    @BeforeEach
    void newServer() throws IOException {
        if (Files.exists(DIR)) {
            for (File f : DIR.toFile().listFiles()) {
                f.delete();
            }
        }
        Files.createDirectories(DIR);
        Bukkit.getPluginManager().clearPlugins();
        Bukkit.getWorlds().clear();
        // the op is in another world than the others
        for (List<Player> players : List.of(List.of(alice, bob), List.of(carol))) {
            World world = new World();
            world.getPlayers().addAll(players);
            Bukkit.getWorlds().add(world);
        }
    }

    /**
     * Writes the file before onEnable, so it is in place when the filters start.
     */
    void enable(String file, String text) throws IOException {
        Files.writeString(DIR.resolve(file), text);
        new AdBlock().onEnable();
    }

    boolean cancelled(PlayerEvent event) {
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    boolean chat(String text) {
        return cancelled(new AsyncPlayerChatEvent(alice, text));
    }

    /**
     * An empty list before the first entry lets size checks run early.
     */
    List<String> log() throws IOException {
        Path log = DIR.resolve("log.txt");
        return Files.exists(log) ? Files.readAllLines(log) : Collections.emptyList();
    }

    @Test
    void startWritesDefaultsAndBlocksAnAdInChat() throws IOException {
        // Works only because newServer emptied the folder; onEnable must then recreate the folder
        // with the default files.
        Files.delete(DIR);
        new AdBlock().onEnable();
        for (String file : List.of("omittedwebsites.txt", "keywords.txt", "phrases.txt")) {
            assertTrue(Files.exists(DIR.resolve(file)), file);
        }

        assertTrue(chat("visit example.com"));
        // both listeners see the line, and each alerts the ops
        assertEquals(List.of("[AdBlock]: Alert: Alice:visit example.com",
                "[AdBlock]: Alert: Alice:visit example.com"), carol.received);
        assertTrue(bob.received.isEmpty());
        assertEquals(List.of("[AdBlock]: Please refrain from sending that message again."), alice.received);
        // Only the end is compared, as the line begins with the current time.
        assertTrue(log().get(0).endsWith("] Alice: visit example.com"), log().get(0));

        assertFalse(chat("hello"));
    }

    @Test
    void omittedWebsiteOnlyPassesAsTheWholeWord() throws IOException {
        new AdBlock().onEnable();
        assertFalse(chat("see youtube.com"));
        assertTrue(chat("see www.youtube.com"));
    }

    @Test
    void ipAddressIsBlockedAlsoWithDotOrCommas() throws IOException {
        new AdBlock().onEnable();
        assertTrue(chat("play on 1.2.3.4 now"));
        assertTrue(chat("play on 1dot2dot3dot4"));
        assertTrue(chat("play on 1,2,3,4"));
        // 400 exceeds an octet's 255, so this is no address.
        assertFalse(chat("play on 1.2.3.400"));
    }

    @Test
    void privateMessageIsScoredWithoutCommandAndRecipient() throws IOException {
        new AdBlock().onEnable();
        assertTrue(cancelled(new PlayerCommandPreprocessEvent(alice, "/msg Bob join 1.2.3.4")));
        assertEquals(List.of("[AdBlock]: Alert: Alice:join 1.2.3.4"), carol.received);
        // Unlike the alert, the log names the recipient and marks the message private.
        assertTrue(log().get(0).endsWith("] Alice: [->Bob][PM]: join 1.2.3.4"));

        assertFalse(cancelled(new PlayerCommandPreprocessEvent(alice, "/msg Bob hello")));
        // A bare command passes without an error.
        assertFalse(cancelled(new PlayerCommandPreprocessEvent(alice, "/msg")));
        assertEquals(1, log().size());
    }

    @Test
    void twoFilterHitsMuteTheSenderAndOneDoesNot() throws Exception {
        new AdBlock().onEnable();
        // the mute timers purge once as they start
        Thread.sleep(200);

        // One hit blocks the line but does not mute.
        assertTrue(chat("all join now"));
        assertFalse(chat("hello"));

        // A phrase plus a website is two hits, which mutes Alice.
        assertTrue(chat("all join example.com"));
        int alerts = carol.received.size();
        int logged = log().size();
        // A muted line is blocked silently, with no alert and no log entry.
        assertTrue(chat("hello"));
        assertEquals(alerts, carol.received.size());
        assertEquals(logged, log().size());
    }

    @Test
    void customPhrasesFlagAndBlankLinesDoNot() throws IOException {
        // The trailing blank line must not become a phrase that flags hello.
        enable("phrases.txt", "buy gems\n\n");
        assertTrue(chat("buy gems here"));
        assertFalse(chat("hello"));
    }

    @Test
    void keywordPointsKeepTheirFractionAndTheLastValue() throws IOException {
        // buy is given 1 and then 2.5, and spam gets no points at all.
        enable("keywords.txt", "//keyword pts\nbuy 1\nspam\nbuy 2.5\n");
        assertTrue(chat("buy buy"));
        // One alert here, against two for the website in the first test.
        assertEquals(1, carol.received.size());
        assertFalse(chat("buy"));
    }

    @Test
    void keywordFiltersCountRepeatsOrEachKeywordOnce() throws IOException {
        Files.writeString(DIR.resolve("keywords.txt"), "join\n");
        assertTrue(new SpacialKeywordFilter().flag("join join join join") > 0);
        assertTrue(new CustomKeywordFilter().flag("join join join join") > 0);
        // Cobbled counts each keyword once, so a repeated word scores nothing, as do these four
        // words; adding ', all members' gives a score.
        assertEquals(0.0, new CobbledKeywordFilter().flag("join join join join"));
        assertTrue(new CobbledKeywordFilter().flag("join our server network, all members") > 0);
        assertEquals(0.0, new CobbledKeywordFilter().flag("join our server network"));
    }

    @Test
    void generalPhrasesAreCaseSensitive() {
        assertTrue(new GeneralPhraseFilter().flag("come, all join") > 0);
        // A capital A leaves the phrase unmatched.
        assertEquals(0.0, new GeneralPhraseFilter().flag("All join"));
    }
}
