package org.solvovia.adblock.filters;

import org.solvovia.adblock.ChatFilter;

public class GeneralPhraseFilter extends ChatFilter {

	@Override
	public double flag(String s) {
		// Any one phrase found as a case-sensitive substring flags the message.
		for(String f: filtered)
			if(s.contains(f))
				return 10.0;
		return 0.0;
	}

	@Override
	public boolean loadFilteredArgs() {
		filtered.add("every one join this server");
		filtered.add("all join");
		filtered.add("all quit join");
		
		return true;
	}

}
