package org.solvovia.adblock.filters;

import org.solvovia.adblock.ChatFilter;

public class SpacialKeywordFilter extends ChatFilter {

	@Override
	public boolean flag(String s) {
		String [] words = s.split(" ");
		
		int count = 0;
		// Repeats count each time, so "join join join join" scores 4 and flags.
		for(String word : words)
			for(String f: filtered)
				if(word.contains(f))
					count++;
		if(count > 3)
			return true;
		return false;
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
