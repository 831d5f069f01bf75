// Bukkit server API stand-in: the server, which is the start (README).
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server extends BukkitScheduler {
    private final Map<String, Command> commands = new HashMap<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<Method, Listener> handlers = new HashMap<>();

    public Server(File plugins) throws Exception {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, entry) -> {
            Command command = new Command(name);
            commands.put(name, command);
            entry.get("aliases").forEach(alias -> commands.put(alias, command));
        });
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(plugins, (String) description.get("name")));
        plugin.onEnable();
    }

    public Command getPluginCommand(String name) { return commands.get(name); }
    public BukkitScheduler getScheduler() { return this; }

    /**
     * The plugin argument is ignored and handlers run in HashMap order, unlike Bukkit, which ties
     * handlers to the plugin and orders them by EventPriority.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
        }
    }

    public void run(String line) throws Exception {
        String[] words = line.trim().split(" +");
        int at = words.length > 1 && words[1].startsWith("/") ? 1 : 0;
        CommandSender sender = at > 0 ? players.get(words[0]) : new CommandSender(null, null);
        String[] args = Arrays.copyOfRange(words, at + 1, words.length);
        if (words[at].startsWith("/")) {
            String label = words[at].substring(1);
            if (commands.containsKey(label)) commands.get(label).execute(sender, label, args);
            else System.out.println("Unknown command.");
            return;
        }
        switch (words[0]) {
            case "join", "world" -> {
                // Joining again is the same player.
                Player player = players.computeIfAbsent(args[0], name -> new Player(name, Set.of(Arrays.copyOfRange(args, 2, args.length))));
                player.world = args[1];
                // PlayerChangedWorldEvent fires here even when the new world equals the old one;
                // Bukkit fires it only after an actual world change.
                Object event = words[0].equals("join") ? new PlayerJoinEvent(player) : new PlayerChangedWorldEvent(player);
                for (Method method : handlers.keySet()) {
                    if (method.getParameterTypes()[0].isInstance(event)) method.invoke(handlers.get(method), event);
                }
            }
            case "fly" -> {
                players.get(args[0]).setAllowFlight(true);
                players.get(args[0]).setFlying(true);
            }
            case "tick" -> {
                for (int i = args.length > 0 ? Integer.parseInt(args[0]) : 1; i > 0; i--) tick();
            }
            case "list" -> players.values().forEach(System.out::println);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) server.run(in.nextLine());
    }
}
