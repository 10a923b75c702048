/*
 * Scores a message by summing, case-insensitively, the points of configured keywords found in its
 * words, loaded from plugins/AdBlock/keywords.txt, created with a header line when missing.
 */
package org.solvovia.adblock.filters;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import org.solvovia.adblock.KeywordChatFilter;

public class HybridKeywordFilter extends KeywordChatFilter {

    /**
     * Each keyword found in a word adds its points twice, because the whole message also contains
     * it.
     */
    @Override
    public double flag(String s) {
        // keyword flags
        String[] m = s.split(" ");
        double pts = 0;

        // Each word is checked separately, so a keyword repeated across words counts each time:
        // with "shop" worth 3, "shop shopping" scores 3+3 for each word, 12 in all.
        for(String s1: m) {

            for (String f : this.filtered.keySet()) {

                if (s1.toLowerCase().contains(f.toLowerCase())) {

                    pts += this.filtered.get(f);

                    if (s.toLowerCase().contains(f.toLowerCase())) {

                        pts += this.filtered.get(f);

                    }

                }

            }
        }

        return pts;
    }

    @Override
    public boolean loadFilteredArgs() {
    	boolean success = true;
       
        try{

            File keywords = new File("plugins/AdBlock/keywords.txt");
            if(!keywords.exists()){
            	BufferedWriter bw = new BufferedWriter(new FileWriter(keywords, true));
            	// The header gives the line format and is skipped by the check below.
            	bw.write("//keyword pts");
            	bw.newLine();
            	bw.close();
            }
            BufferedReader br = new BufferedReader(new FileReader(keywords));
            String s;

            while((s = br.readLine()) != null){

                if(!s.startsWith("//") && !s.isEmpty()){
                	try{
	                	String[] split = s.split(" ");
	                	
	                    // Lines must read "keyword points" separated by one space; a missing or
	                    // non-numeric second token is reported and skipped, and a repeated keyword
	                    // takes the value of its last line.
	                    this.filtered.put(split[0], Double.parseDouble(split[1]));
                	}catch(Exception e){
                	System.out.println("[AdBlock][HybridKeyWordFilter]: error parsing the line: " + s);
                }
                }

            }

            br.close();



        } catch (Exception e){

            success = false;

        }

        return success;
    }
}
