// Bukkit server API stand-in.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public String world;
    private boolean allowFlight, flying;

    public Player(String name, Set<String> permissions) {
        super(name, permissions);
    }

    public World getWorld() { return () -> world; }
    public boolean isFlying() { return flying; }
    public boolean getAllowFlight() { return allowFlight; }
    /**
     * No check here; Bukkit throws IllegalArgumentException when flying is set true while flight
     * is not allowed.
     */
    public void setFlying(boolean flying) { this.flying = flying; }
    public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }
    public String toString() { return name + " " + world + " " + allowFlight + " " + flying; }
}
