package org.solvovia.adblock.filters;

import org.solvovia.adblock.ChatFilter;
import org.apache.commons.validator.routines.InetAddressValidator;

public class IPFilter extends ChatFilter {

    @Override
    public double flag(String s) {

        // sanitizing the incoming String
        s = s.replaceAll(",", ".");
        s = s.replaceAll("dot", ".");
        s = s.replaceAll("[^A-Za-z0-9. ]", "");

        // looping through words in sentence looking for an IP address
        String[] message = s.split(" ");

        for(String s1: message) {

            // checking if the word being looked at is a valid IPv4 address
            if (InetAddressValidator.getInstance().isValidInet4Address(s1)) {
                return 10.0;

            }


        }

        return 0.0;
    }

    @Override
    public boolean loadFilteredArgs() {
        // This filter has no list to load.
        return false;
    }
}
