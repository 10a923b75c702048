/*
 * Keeps a keyword-to-points map that each subclass fills through its loadFilteredArgs during
 * construction.
 */
package org.solvovia.adblock;

import java.util.HashMap;
import java.util.Map;

public abstract class KeywordChatFilter extends Filter {

    public Map<String, Double> filtered = new HashMap<String, Double>();

    public KeywordChatFilter(){

        this.loadFilteredArgs();
    }

}
