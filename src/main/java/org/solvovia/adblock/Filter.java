package org.solvovia.adblock;

/**
 * The Abstract Filter class represents a filter object
 */
public abstract class Filter {

    /**
     * Quantifies the level of disobedience.
     *
     * @param msg the message to check
     * @return 0 is returned if message passes and is not an ad, anything above 0 is returned if a message "violates" this
     * filter.
     */
    public abstract double flag(String msg);



    /**
     * When called, this filter will be populated with all criteria by which the specific filter should filter.
     */
    public abstract boolean loadFilteredArgs();
}
