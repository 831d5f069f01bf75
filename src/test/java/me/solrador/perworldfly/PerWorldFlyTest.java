/*
 * Drives the stub server with text lines and checks what the plugin prints to standard output,
 * where the stub's sendMessage writes. JUnit makes a new instance for each test, so each test gets
 * its own temporary plugins folder and server. run clears the captured output, feeds each line to
 * Server.run in order, and returns what was printed meanwhile.
 */
package me.solrador.perworldfly;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.Test;

// Types lines at the stand-in server, which loads the plugin as the start does.
public class PerWorldFlyTest {
    static final String DENIED = "\u00a7cYou may not fly in this world.\n";
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Path plugins = Files.createTempDirectory("plugins"), config = plugins.resolve("PerWorldFly/config.yml");
    Server server = new Server(plugins.toFile());

    public PerWorldFlyTest() throws Exception {
        System.setOut(new PrintStream(out));
    }

    String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) server.run(line);
        return out.toString();
    }

    @Test
    public void enable() throws Exception {
        Files.writeString(config, "denied-worlds: [w]\ndenied-message: '&aoff'");
        // The field's server has already enabled the plugin, so a new Server is needed for
        // onEnable to read this file.
        server = new Server(plugins.toFile());
        assertEquals("[a] \u00a7aoff\n", run("join a w", "fly a", "tick"));
    }

    @Test
    public void check() throws Exception {
        // c differs from world_nether only in case and d has the bypass permission, so neither is
        // expected to be grounded.
        run("join a world_nether", "join b world", "join c World_nether", "join d world_nether perworldfly.bypass");
        assertEquals("[a] " + DENIED, run("fly a", "fly b", "fly c", "fly d", "tick"));
        // Expects the check to have run on tick 1 and to run next on tick 11, so ticks 2 to 10
        // print nothing.
        assertEquals("", run("fly a", "tick 9"));
        assertEquals("[a] " + DENIED + "a world_nether false false\nb world true true\nc World_nether true true\n"
                + "d world_nether true true\n", run("tick 11", "list"));
    }

    @Test
    public void worldChange() throws Exception {
        run("join a world", "join b world perworldfly.bypass", "fly a", "fly b");
        assertTrue(run("world a world_nether", "world b world_nether", "list").matches(
                "\\[a] " + DENIED + "\\[b] \u00a7aYou may fly.*\na world_nether false false\nb world_nether true true\n"));
    }

    @Test
    public void join() throws Exception {
        assertEquals("[a] " + DENIED, run("join a world", "fly a", "join a world_the_end"));
    }

    @Test
    public void help() throws Exception {
        String help = run("/perworldfly");
        assertTrue(help.contains("PerWorldFly v1.0"));
        assertEquals(help, run("/pwf"));
    }

    @Test
    public void reload() throws Exception {
        Files.writeString(config, "denied-worlds: [world]\ndenied-message: x");
        // The file is rewritten but not yet reloaded, so world_nether still denies; a player
        // lacking the permission cannot reload.
        assertEquals("[a] No permission.\n[b] " + DENIED, run("join a world", "a /pwf reload", "join b world_nether", "fly b", "tick"));
        // The console holds every permission; after the reload only world is denied, so only a
        // gets the new message.
        assertEquals("\u00a7aConfiguration successfully reloaded.\n[a] x\n", run("/pwf reload", "/pwf other", "fly a", "fly b", "tick 10"));
    }
}
