package org.solvovia.adblock.filters;

import org.solvovia.adblock.ChatFilter;

public class CobbledKeywordFilter extends ChatFilter {
	@Override
	public boolean flag(String s) {
		int count = 0;
		
		for(String f: filtered)
			if(s.contains(f))
				count++;
		
		// Each keyword counts once, however often it appears, so four of the five must occur.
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
