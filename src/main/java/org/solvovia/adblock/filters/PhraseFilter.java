package org.solvovia.adblock.filters;

import org.solvovia.adblock.ChatFilter;

public class PhraseFilter extends ChatFilter{
	
	public boolean flag(String message) {
		for(String s : filtered) {
			// Plain case-sensitive substring match, so "All join" or doubled spaces are not
			// caught.
			if(message.contains(s)) {
				return true;
			}
		}
		return false;
	}

	public boolean loadFilteredArgs() {
		filtered.add("every one join this server");
		filtered.add("all join");
		filtered.add("all quit join");
		return true;
	}
}
