package org.solvovia.adblock.filters;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import org.solvovia.adblock.ChatFilter;

public class CustomKeywordFilter extends ChatFilter {
	@Override
	public double flag(String s) {
		String [] words = s.split(" ");
		
		int count = 0;
		for(String word: words)
			for(String f: filtered)
				if(word.contains(f))
					count++;
		// Matches are counted per word and keyword pair, so "join join join join" with the keyword
		// join counts 4 and flags.
		if(count > 3)
			return 10.0;
		return 0.0;
	}

	@Override
	public boolean loadFilteredArgs() {
		String l;
		try{
			File fs = new File("plugins/AdBlock/keywords.txt");
			// Create an empty keyword file on first run
			if(!fs.exists()) {
				BufferedWriter bw = new BufferedWriter(new FileWriter(fs,true));
				bw.write("");
				bw.close();
			}
			
			BufferedReader br = new BufferedReader(new FileReader(fs));
			
			while((l = br.readLine()) != null) {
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
