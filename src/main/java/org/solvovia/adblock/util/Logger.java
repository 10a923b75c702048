/*
 * Keeps a record that survives restarts, one line per call.
 */
package org.solvovia.adblock.util;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class Logger {

    /**
     * Appends one line, with the date and time, the player and the message, to
     * plugins/AdBlock/log.txt.
     */
    public static void logEntry(String player, String message) {
        // Local time, with no zone.
        String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

        try {
            // Append mode keeps earlier lines. A missing folder makes FileWriter throw, and then
            // the entry is lost, leaving only a printed stack trace.
            BufferedWriter bw = new BufferedWriter(new FileWriter("plugins/AdBlock/log.txt", true));
            bw.write("[" + time + "] " + player + ": " + message);
            bw.newLine();
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
