package org.solvovia.adblock.filters;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import org.solvovia.adblock.ChatFilter;

public class CustomPhraseFilter extends ChatFilter {
	@Override
	public double flag(String s) {
		for(String f: filtered)
			if(s.contains(f))
				return 10.0;
		return 0.0;
	}

	@Override
	public boolean loadFilteredArgs() {
		String l;
		try{
			File fs = new File("plugins/AdBlock/phrases.txt");
			// Create an empty phrase file on first run
			if(!fs.exists()) {
				BufferedWriter bw = new BufferedWriter(new FileWriter(fs,true));
				bw.write("");
				bw.close();
			}
			
			BufferedReader br = new BufferedReader(new FileReader(fs));
			
			while((l = br.readLine()) != null) {
				// Blank lines are skipped because an empty phrase is contained in every message
				// and would flag everything.
				if(!l.isEmpty())
					filtered.add(l);
			}
			br.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
