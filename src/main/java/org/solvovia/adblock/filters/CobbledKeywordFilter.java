/*
 * Scores a message 10.0 if over three of five fixed keywords appear in it, else 0.0.
 */
package org.solvovia.adblock.filters;

import org.solvovia.adblock.ChatFilter;

public class CobbledKeywordFilter extends ChatFilter {
	@Override
	public double flag(String s) {
		int count = 0;
		
		for(String f: filtered)
			if(s.contains(f))
				count++;
		
		// Each keyword counts once, so four must appear.
		if(count > 3)
			return 10.0;
		return 0.0;
	}

	@Override
	public boolean loadFilteredArgs() {
		filtered.add("network");
		filtered.add("server");
		filtered.add("no-ip");
		filtered.add("join");
		filtered.add("members");
		
		return true;
	}

}
