/*
 * Handles /perworldfly: with no arguments it prints a help block, and with reload it re-reads the
 * config and rebuilds the plugin's badWorlds list for permitted senders.
 */
package me.solrador.perworldfly.commands;

import me.solrador.perworldfly.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PerWorldFlyCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("perworldfly")){
            if(args.length == 0){
                sender.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH + "-----------------");
                sender.sendMessage(ChatColor.DARK_PURPLE.toString() + ChatColor.BOLD + "PerWorldFly v1.0");
                sender.sendMessage(ChatColor.GRAY.toString() + ChatColor.ITALIC + "");
                sender.sendMessage(ChatColor.GRAY.toString() + ChatColor.ITALIC + "/pwf reload : reload perworldfly");
                sender.sendMessage(ChatColor.GRAY.toString() + ChatColor.ITALIC + "");
                sender.sendMessage(ChatColor.GRAY.toString() + ChatColor.ITALIC + "Created by exampleauthor");
                sender.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH + "-----------------");
            }

            // Any other argument falls through with no reply, and true is still returned, so
            // Bukkit shows no usage text.
            if(args.length > 0 && args[0].equalsIgnoreCase("reload")){
                if(sender.hasPermission("perworldfly.reload")){
                    Main.instance.reloadConfig();
                    sender.sendMessage(ChatColor.GREEN + "Configuration successfully reloaded.");
                    // badWorlds is a separate copy of the config list, so it has to be cleared and
                    // refilled after reloadConfig, or the task and the listener keep the old
                    // worlds. Clearing first avoids duplicates.
                    Main.instance.badWorlds.clear();
                    for(String s: Main.instance.getConfig().getStringList("denied-worlds")){
                        Main.instance.badWorlds.add(s);
                    }
                }else{
                    sender.sendMessage("No permission.");
                }
            }
            return true;
        }
        // Returning false makes Bukkit print the command's usage message.
        return false;
    }
}
