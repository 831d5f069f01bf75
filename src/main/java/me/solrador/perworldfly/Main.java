/*
 * Enforces per-world flight denial. On enable it saves the default config, starts a repeating
 * task, registers the flight listener and the command, and copies the config's denied-worlds list
 * into badWorlds. The task, listener and command all reach badWorlds through the static instance,
 * and only the command rebuilds it.
 */
package me.solrador.perworldfly;

import java.util.ArrayList;

import me.solrador.perworldfly.commands.PerWorldFlyCommand;
import me.solrador.perworldfly.events.FlightListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Set first in onEnable so that the listener and the command can reach this plugin and its
     * badWorlds.
     */
    public static Main instance;
    public ArrayList<String> badWorlds = new ArrayList<String>();

    public void onEnable() {
        instance = this;
        this.saveDefaultConfig();

        worldChecker();

        Bukkit.getPluginManager().registerEvents(new FlightListener(this), this);
        getServer().getPluginCommand("perworldfly").setExecutor(new PerWorldFlyCommand());


        for(String s: getConfig().getStringList("denied-worlds")){
            badWorlds.add(s);
        }
    }

    // Every 10 ticks, takes flight away from players without bypass in denied worlds
    public void worldChecker(){
        getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            public void run() {
                for(Player p: Bukkit.getOnlinePlayers()){
                    if(badWorlds.contains(p.getWorld().getName())){
                        if (p.hasPermission("perworldfly.bypass")) {

                            continue;
                        }
                        // Checking allow-flight as well as flying also removes the permission from
                        // a player standing on the ground. Once both flags are false the check
                        // fails, so the message goes out once per grant, not every 10 ticks.
                        if (p.isFlying() || p.getAllowFlight()) {

                            p.setFlying(false);
                            p.setAllowFlight(false);
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("denied-message")));
                        }
                    }
                }
            }
        }, 0, 10);
    }

}
