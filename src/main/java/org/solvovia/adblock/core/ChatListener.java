package org.solvovia.adblock.core;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.solvovia.adblock.Filter;
import org.solvovia.adblock.filters.BasicURLFilter;
import org.solvovia.adblock.filters.HybridKeywordFilter;
import org.solvovia.adblock.filters.IPFilter;
import org.solvovia.adblock.util.Logger;
import org.solvovia.adblock.misc.MuteAssistant;

public class ChatListener implements Listener{

    //Arraylist of chat filters that will be run
    public ArrayList<Filter> chatFilters;

    //initiate the chatfilters arraylist
    public ChatListener(){

        // A message's score is the sum of every filter's flag. Any single URL or IP hit gives 10,
        // which is enough to block it.
        chatFilters = new ArrayList<Filter>();

        //load the chat filters into the arraylist
        chatFilters.add(new BasicURLFilter());
        chatFilters.add(new IPFilter());
        chatFilters.add(new HybridKeywordFilter());
    }

    public MuteAssistant muteAssistant = new MuteAssistant();

    /**
     * LOWEST runs before other handlers, so a cancelled private message is stopped before they see
     * it.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerCommandPreprocessEvent(PlayerCommandPreprocessEvent event) {
        double pts = 0;

        String command = event.getMessage();

        //Looking for private messages to check if it's an ad
        if(command.startsWith("/msg")) {

            // "/msg Bob buy here" splits into ["/msg","Bob","buy","here"]. args[1] is the
            // recipient and words from index 2 on form the message. With only a recipient the
            // filters get an empty string.
            String[] args = command.split(" ");

            // if they sent the command without specifying a recipient
            if(args.length < 2) return;

            // trims up the message to only what we care about
            StringBuilder sb = new StringBuilder();

            for(int i = 2; i < args.length; i ++){
                sb.append(args[i] + " ");
            }

            String msg = sb.toString().trim(); //setting String msg to the private message's actual message
            //run the chat filters
            for(Filter filter : chatFilters){

                // adding to the points variable
                pts += filter.flag(msg);

            }

            // checking if the points reach 10 so that possible ads are not displayed.
            if(pts >= 10){
                alertOps(event.getPlayer().getName() + ":" + msg );
                Logger.logEntry(event.getPlayer().getName(), "[->" + args[1] + "][PM]: " + msg);
                event.getPlayer().sendMessage("[AdBlock]: Please refrain from sending that message again.");
                event.setCancelled(true);
            }
        }
    }

    /**
     * HIGHEST runs after most other handlers, so the filters see the message as they left it.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onAsyncPlayerChat(AsyncPlayerChatEvent event){
        double pts = 0;
        String message = event.getMessage();

        for(Filter filter : chatFilters){


            pts += filter.flag(message);


        }

        if(pts >= 10){
            alertOps(event.getPlayer().getName() + ":" + message);
            Logger.logEntry(event.getPlayer().getName(), message);
            event.getPlayer().sendMessage("[AdBlock]: Please refrain from sending that message again.");
            event.setCancelled(true);
        }
    }
    /**
     * Sends the alert to every op in every loaded world. Others never see it.
     */
    public void alertOps(String msg){
        List<World> worldList = Bukkit.getWorlds();

        //looping through worlds
        for(World w : worldList){
            List<Player> players = w.getPlayers();

            //looping through players
            for(Player p : players){

                //if they're an op
                if(p.isOp()){

                    p.sendMessage("[AdBlock]: Alert: " + msg);
                }
            }
        }
    }



    /**
     * MuteAssistant clears all names every 30 seconds, so a mute lasts 30 seconds at most.
     */
    public void tempMute(Player p){

        this.muteAssistant.addMute(p.getName());
    }

}
