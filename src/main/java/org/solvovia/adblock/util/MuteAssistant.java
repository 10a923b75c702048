/*
 * Holds muted player names in a list that a background timer empties every 30 seconds.
 */
package org.solvovia.adblock.util;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MuteAssistant {

    //array of muted players
    public ArrayList<String> mutedPlayers = new ArrayList<String>();

    public MuteAssistant(){

        //every 30 seconds the purgeTask TimerTask is run
        TimerTask purgeTask = new TimerTask() {
            @Override
            public void run() {

                try{

                    purgeMutes();


                }catch(Exception e){

                    e.printStackTrace();

                }

            }
        };

        // Daemon timer, so it never keeps the JVM alive.
        Timer purgeTimer = new Timer(true);
        // The first purge runs at once, so a mute lasts at most 30 seconds and possibly much less.
        purgeTimer.scheduleAtFixedRate(purgeTask, 0, 30000);
    }

    public void addMute(String name){
        this.mutedPlayers.add(name);
    }

    public void purgeMutes(){
        this.mutedPlayers.clear();
    }

}
