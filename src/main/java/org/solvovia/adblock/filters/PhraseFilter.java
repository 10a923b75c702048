/*
 * Scores a message 10.0 if it contains any listed phrase, else 0.0.
 */
package org.solvovia.adblock.filters;

import org.solvovia.adblock.ChatFilter;

public class PhraseFilter extends ChatFilter{
	
	public double flag(String message) {
		for(String s : filtered) {
			// Case-sensitive substring match; "All join" would not score.
			if(message.contains(s)) {
				return 10.0;
			}
		}
		return 0.0;
	}

	public boolean loadFilteredArgs() {
		filtered.add("every one join this server");
		filtered.add("all join");
		filtered.add("all quit join");
		return true;
	}
}
