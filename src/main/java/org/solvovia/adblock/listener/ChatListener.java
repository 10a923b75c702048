/*
 * Screens each chat message before delivery: messages from muted names are cancelled outright,
 * otherwise every filter in the list is asked for a score. A message flagged by one filter is
 * reported to operators, logged and cancelled; one flagged by two or more also mutes its sender
 * until the mute list is next cleared.
 */
package org.solvovia.adblock.listener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.solvovia.adblock.ChatFilter;
import org.solvovia.adblock.filters.BasicURLFilter;
import org.solvovia.adblock.filters.CobbledKeywordFilter;
import org.solvovia.adblock.filters.CustomKeywordFilter;
import org.solvovia.adblock.filters.CustomPhraseFilter;
import org.solvovia.adblock.filters.PhraseFilter;
import org.solvovia.adblock.filters.SpacialKeywordFilter;
import org.solvovia.adblock.util.Logger;
import org.solvovia.adblock.misc.MuteAssistant;

public class ChatListener implements Listener {

	public ArrayList<ChatFilter> chatFilters;
	public MuteAssistant muteAssistant;

	public ChatListener() {
		chatFilters = new ArrayList<ChatFilter>();
		muteAssistant = new MuteAssistant();
		chatFilters.add(new BasicURLFilter());
		chatFilters.add(new SpacialKeywordFilter());
		chatFilters.add(new CobbledKeywordFilter());
		chatFilters.add(new PhraseFilter());
		chatFilters.add(new CustomPhraseFilter());
		chatFilters.add(new CustomKeywordFilter());
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onAsyncPlayerChat(AsyncPlayerChatEvent event) {
		// Matched by player name, so a mute holds only until the MuteAssistant timer clears the
		// whole list, at most 30 seconds later.
		if (muteAssistant.mutedPlayers.contains(event.getPlayer().getName())) {
			event.setCancelled(true);
			return;
		}
		int flag = 0;
		String message = event.getMessage();
		for (ChatFilter filter : chatFilters) {
			// Counts filters, not scores: two filters each scoring above zero give flag 2 and a
			// mute, whatever their values.
			if (filter.flag(message) > 0)
				flag++;
		}
		if (flag == 1) {
			alertOps(event.getPlayer().getName() + ":" + message);
			Logger.logEntry(event.getPlayer().getName(), message);
			event.setCancelled(true);
		} else if (flag > 1) {
			alertOps(event.getPlayer().getName() + ":" + message);
			Logger.logEntry(event.getPlayer().getName(), message);
			tempMute(event.getPlayer());
			event.setCancelled(true);
		}
	}

	/**
	 * Sends the alert only to online operators, walking the players of each world in turn.
	 */
	public void alertOps(String msg) {
		List<World> worldList = Bukkit.getWorlds();
		for (World w : worldList) {
			List<Player> players = w.getPlayers();
			for (Player p : players) {
				if (p.isOp())
					p.sendMessage("[AdBlock]: Alert: " + msg);
			}
		}
	}

	public void tempMute(Player p) {
		muteAssistant.addMute(p.getName());
	}
}
