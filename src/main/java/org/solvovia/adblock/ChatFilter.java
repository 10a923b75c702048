package org.solvovia.adblock;

import java.util.ArrayList;

/**
 * Abstract ChatFilter class that extends Filter. This class is used for filters specifically designed
 * for chat messages
 */
public abstract class ChatFilter extends Filter {

    //Array of strings representing what the filter is filtering
    public ArrayList<String> filtered = new ArrayList<String>();

    /**
     * Creates a new instance of a chat filter and loads its filtered arguments.
     */
    public ChatFilter(){

        // filtered is set before this runs; fields a subclass sets in its declarations are not set
        // yet.
        this.loadFilteredArgs();
    }

}
