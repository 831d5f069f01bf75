// Bukkit server API stand-in.
package org.bukkit.command;

import java.util.Set;

public class CommandSender {
    protected final String name;
    private final Set<String> permissions;

    // The console: no name, every permission.
    public CommandSender(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public boolean hasPermission(String permission) { return permissions == null || permissions.contains(permission); }
    /**
     * Prints to standard output, with a bracketed name for players, instead of sending a chat
     * message as Bukkit does.
     */
    public void sendMessage(String message) { System.out.println(name == null ? message : "[" + name + "] " + message); }
}
