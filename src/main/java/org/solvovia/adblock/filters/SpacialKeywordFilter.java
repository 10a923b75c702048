package org.solvovia.adblock.filters;

import org.solvovia.adblock.ChatFilter;

public class SpacialKeywordFilter extends ChatFilter {

	@Override
	public double flag(String s) {
		String [] words = s.split(" ");
		
		int count = 0;
		for(String word : words)
			for(String f: filtered)
				if(word.contains(f))
					count++;
		// Repeats count, so "join join join join" flags.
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
