package com.elrimex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

/**
 * The mod as the start loads it, once for all tests: the host in stubs/ runs the entrypoints from
 * fabric.mod.json with a game directory of its own, then takes the same commands as a player types.
 */
final class Game {
    static final Path GAME_DIR;
    static final String KEY_LIST;
    /**
     * Loaded once: key bindings and event listeners are kept in static lists, so a second load
     * would register each of them twice.
     */
    private static final Main HOST = new Main();

    static {
        try {
            // The directory lasts for the whole run and is shared by every test, so each test
            // joins a world name of its own to keep its profile apart.
            GAME_DIR = Files.createTempDirectory("pylonhelper-game");
            KEY_LIST = HOST.load(GAME_DIR);
        } catch (IOException | ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Game() {
    }

    /** Runs the commands in order and returns what the last one printed. */
    static String run(String... commands) {
        String out = "";
        for (String command : commands) {
            out = HOST.run(command);
        }
        return out;
    }

    static String join(String worldOrServer) {
        // Leaving first ends any world a previous test left open; with no player, leave does
        // nothing.
        return run("leave", "join " + worldOrServer);
    }

    static void assertLooking(float yaw, float pitch) {
        // Floats are compared exactly, with no tolerance.
        assertEquals(yaw, class_310.method_1551().field_1724.getYaw());
        assertEquals(pitch, class_310.method_1551().field_1724.getPitch());
    }

    static Path configFile() {
        return GAME_DIR.resolve("config").resolve("pylonhelper.json");
    }

    static JsonObject profile(String key) throws IOException {
        return JsonParser.parseString(Files.readString(configFile())).getAsJsonObject()
                .getAsJsonObject("profiles").getAsJsonObject(key);
    }
}
