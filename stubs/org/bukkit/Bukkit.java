// Bukkit server API stand-in.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;

public class Bukkit {
    static Server server;

    // The server is the plugin manager too.
    public static Server getPluginManager() { return server; }
    public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
}
