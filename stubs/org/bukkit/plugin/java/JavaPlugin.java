// Bukkit server API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private Server server;
    private File configFile;
    private Config config;

    // Called by the server before onEnable.
    public void init(Server server, File dataFolder) {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {
    }

    public Server getServer() { return server; }

    public void saveDefaultConfig() {
        configFile.getParentFile().mkdirs();
        try {
            if (!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        try {
            // A missing file throws here; Bukkit yields an empty configuration with the jar's
            // config.yml as defaults.
            config = new Yaml().loadAs(Files.readString(configFile.toPath()), Config.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Config getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public static class Config extends HashMap<String, Object> {
        public String getString(String key) { return (String) get(key); }
        public List<String> getStringList(String key) { return (List<String>) getOrDefault(key, List.of()); }
    }
}
