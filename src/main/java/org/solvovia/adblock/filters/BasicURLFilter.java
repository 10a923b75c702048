package org.solvovia.adblock.filters;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.solvovia.adblock.ChatFilter;

public class BasicURLFilter extends ChatFilter{

	//List of websites that wont be filtered out
	public ArrayList<String> omittedWebsites; 
	
	/**
	 * Returns 10 for the first word that is a URL or contains a listed suffix, unless that word
	 * exactly matches an omitted website. Otherwise it returns 0.
	 */
	@Override
	public double flag(String s) {
		
		//split the sentence into an array of words
		String[] m = s.split(" ");
		
		//looping through the words
		for(String s1 : m){
			
			//replacing commas with periods
			s1 = s1.replaceAll(",", ".");
			
			//replacing word 'dot' with a period
			s1 = s1.replaceAll("dot", ".");
			
			//replacing all symbols that are not periods, alphabetic, numbers, spaces
			s1 = s1.replaceAll("[^A-Za-z0-9. ]", "");
			
			/**
			 * This try-catch checks to see if the current word
			 * is a valid website.
			 */
			try{
				new URL(s1);
				
				//if the word is found in the array of omitted websites, then don't filter.
				if(!omittedWebsites.contains(s1)){
					return 10.0;
				}
				
			}catch(MalformedURLException ex){
				
				//loop through each filtered link (.net,.com, etc...).
				for(String l : this.filtered){
					
					//if the word contains a filtered link
					if(s1.toLowerCase().contains(l)){
						
						//if the word is not in the omittedWebsites array, then filter it.
						if(!omittedWebsites.contains(s1)){
							return 10.0;
						}
					}
				}
			}
			
		}
		
		return 0.0;
	}

	@Override
	public boolean loadFilteredArgs() {
		
		
		//adding filtered websites to the array
		this.filtered.add(".com");
		this.filtered.add(".org");
		this.filtered.add(".net");
		this.filtered.add(".info");
		this.filtered.add(".biz");
		this.filtered.add(".ws");
		this.filtered.add(".eu");
		this.filtered.add(".uk");
		this.filtered.add(".tv");
		this.filtered.add(".im");
		this.filtered.add(".pw");
		this.filtered.add(".me");
		this.filtered.add(".us");
		this.filtered.add(".mx");
		this.filtered.add(".sc");
		
		// omittedWebsites is assigned before any file access, so after an error it is empty or
		// partly filled, never null. The method still reports success.
		try {
			//loading the omitted websites array
			this.loadOmittedWebsites();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return true;
	}
	
	


	/**
	 * The path is relative to the working directory. The defaults are written only when the file
	 * is missing. Blank lines are skipped and other lines are kept untrimmed.
	 */
	public void loadOmittedWebsites() throws IOException {
		
		//creating arraylist for omittedwebsites
		omittedWebsites = new ArrayList<String>();
		
		//getting the omittedwebsites file
		File omit = new File("plugins/AdBlock/omittedwebsites.txt");
		
		//if it doesnt exist, make it and add some urls in it
		if(!omit.exists()){
			BufferedWriter bw = new BufferedWriter(new FileWriter(omit, true));
			bw.write("youtube.com");
			bw.newLine();
			bw.write("bukkit.org");
			bw.newLine();
			bw.write("spigotmc.org");
			bw.newLine();
			bw.write("curse.com");
			bw.close();
			
		}
		
		//making the reader
		BufferedReader br = new BufferedReader(new FileReader(omit));
		String s;
		
		//looping through websites in the file
		while(( s = br.readLine()) != null){
			
			//if this line isnt blank, then add it to the list
			if(!s.isEmpty()){
				omittedWebsites.add(s);
		
			}
		
		}
		
		//closing reader
		br.close();
	}

	
}
