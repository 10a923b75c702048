package org.solvovia.adblock.misc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The MuteAssistant is used to keep a timer in which data containing unique
 * player names currently muted will be pushed into for certain amounts of time.
 */
public class MuteAssistant {

	/**
	 * All players currently muted are stored here.<br>
	 * Searchability: O(n)
	 */
	public List<String> mutedPlayers;

	/**
	 * Initiates the Mute Assistant.<br>
	 * <br>
	 * <u>OPERATION</u>: New ArrayList is created and a timed method is
	 * initiated. Every 30 seconds this will be erased.
	 */
	public MuteAssistant() {
		this.mutedPlayers = Collections.synchronizedList(new ArrayList<String>());

		//Setup our TimerTask
		//This will purge flagged/muted players every 30 seconds.
		TimerTask timedMethod = new TimerTask() {
			public void run() {
				// Catching here keeps one failed purge from ending the timer, since an uncaught
				// exception stops the Timer thread and all later purges.
				try {
					purgeMutes();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		//Init our Timer
		//Runs as a daemon thread, so it won't keep the JVM alive.
		Timer purgeTimer = new Timer(true);
		// The first purge runs at once, then every 30000 ms, so a mute lasts anywhere from zero to
		// 30 seconds.
		purgeTimer.scheduleAtFixedRate(timedMethod, 0, 30000);
	}

	/**
	 * Adds a mute flag to the muted players list.
	 *
	 * @param name
	 *            : The player's username to add a flag to.
	 */
	public void addMute(String name) {
		mutedPlayers.add(name);
	}

	/**
	 * Erases the ArrayList of all muted players.
	 * <br>
	 * <u>OPERATION</u>: Called every 30 seconds through
	 * the timedMethod defined in the constructor.
	 */
	public void purgeMutes() {
		mutedPlayers.clear();
	}
}
