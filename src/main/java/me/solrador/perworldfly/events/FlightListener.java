/*
 * Applies the same flight check as the plugin's repeating task as soon as a player joins or
 * changes world, so flight is removed without waiting for the next 10-tick pass. Players with
 * perworldfly.bypass in a denied world are told they may fly instead.
 */
package me.solrador.perworldfly.events;

import me.solrador.perworldfly.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class FlightListener implements Listener {
    public FlightListener(Main main) {
    }

    @EventHandler
    public void onWorldChange(PlayerChangedWorldEvent event) {
        Player p = event.getPlayer();

        // This event fires after the change, so getWorld returns the world the player arrived in,
        // and the destination is the world that gets checked.
        if(Main.instance.badWorlds.contains(p.getWorld().getName())){
            if (p.hasPermission("perworldfly.bypass")) {
                p.sendMessage(ChatColor.GREEN + "You may fly in this world because you have the bypass permission." + ChatColor.RED + " Players without the permission " + ChatColor.GRAY + "perworldfly.bypass" + ChatColor.RED + " cannot fly in this world.");
                return;
            }
            // A player who may fly but is on the ground also loses the allowance, and a player
            // with neither flag gets no message.
            if (p.isFlying() || p.getAllowFlight()) {
                p.setFlying(false);
                p.setAllowFlight(false);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("denied-message")));
            }
        }
    }
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player p = event.getPlayer();
        // Runs the same checks on join, against the world the player logs in to.
        if(Main.instance.badWorlds.contains(p.getWorld().getName())){
            if (p.hasPermission("perworldfly.bypass")) {
                p.sendMessage(ChatColor.GREEN + "You may fly in this world because you have the bypass permission." + ChatColor.RED + " Players without the permission " + ChatColor.GRAY + "perworldfly.bypass" + ChatColor.RED + " cannot fly in this world.");
                return;
            }
            if (p.isFlying() || p.getAllowFlight()) {
                p.setFlying(false);
                p.setAllowFlight(false);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("denied-message")));
            }
        }
    }
}
