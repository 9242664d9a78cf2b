// Stand-in for the game started with Fabric Loader: loads the mod from fabric.mod.json as the loader
// does, then plays it with typed commands, one a line, in place of the game's window, mouse and keys.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_746;

public final class Main {
    private static final String USAGE = "usage: join world NAME | join server ADDRESS | leave | key LETTER"
            + " | click X Y | type [TEXT] | scroll N | esc | quit\n";
    private static final Gson GSON = new Gson();

    private final class_310 client = class_310.method_1551();
    private double mouseX;
    private double mouseY;

    /**
     * Minecraft's Main parses many launch options and opens the game window. This one reads only
     * --gameDir, ignoring it when no value follows, then runs commands from standard input until
     * quit or the end of input.
     */
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of("");
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) {
                gameDir = Path.of(args[++i]);
            }
        }
        Main game = new Main();
        System.out.print(game.load(gameDir));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.strip().equals("quit"); line = in.readLine()) {
            System.out.print(game.run(line));
        }
    }

    /** Runs the mod's entrypoints, loads its language file and lists the key bindings. */
    public String load(Path gameDir) throws IOException, ReflectiveOperationException {
        FabricLoader.getInstance().setGameDir(gameDir);
        JsonObject mod = read("fabric.mod.json", JsonObject.class);
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement entrypoint : entrypoints(entrypoints, "main")) {
            ((ModInitializer) create(entrypoint)).onInitialize();
        }
        for (JsonElement entrypoint : entrypoints(entrypoints, "client")) {
            ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        }
        Map<String, String> language = read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json",
                new TypeToken<Map<String, String>>() { }.getType());
        class_2561.loadLanguage(language);

        StringBuilder out = new StringBuilder();
        for (class_304 binding : class_304.keyList()) {
            out.append(class_2561.method_43471(binding.getTranslationKey()).getString())
                    .append(": ").append((char) binding.getCode())
                    .append(" (").append(class_2561.method_43471(binding.getCategory().getTranslationKey()).getString())
                    .append(")\n");
        }
        return out.toString();
    }

    /** Carries out one command, runs one client tick, then tells where the player looks and draws the screen. */
    public String run(String line) {
        String[] words = line.strip().split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        class_437 screen = client.getScreen();
        try {
            switch (words[0]) {
                case "join" -> {
                    if (rest.startsWith("world ")) {
                        client.joinWorld(rest.substring("world ".length()));
                    } else if (rest.startsWith("server ")) {
                        client.joinServer(rest.substring("server ".length()));
                    } else {
                        return USAGE;
                    }
                }
                case "leave" -> client.leave();
                case "key" -> {
                    if (rest.length() != 1) {
                        return USAGE;
                    }
                    // Key presses reach the key bindings only while no screen is open.
                    if (screen == null) {
                        class_304.press(class_3675.class_307.field_1668, Character.toUpperCase(rest.charAt(0)));
                    }
                }
                case "click" -> {
                    String[] point = rest.split(" ");
                    mouseX = Double.parseDouble(point[0]);
                    mouseY = Double.parseDouble(point[1]);
                    if (screen != null) {
                        screen.mouseClicked(mouseX, mouseY);
                    }
                }
                case "type" -> {
                    if (screen != null && screen.getFocused() instanceof class_342 field) {
                        field.method_1852(rest);
                    }
                }
                case "scroll" -> {
                    if (screen != null) {
                        screen.method_25401(mouseX, mouseY, 0, Double.parseDouble(rest));
                    }
                }
                case "esc" -> {
                    if (screen != null) {
                        screen.method_25419();
                    }
                }
                default -> {
                    return USAGE;
                }
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return USAGE;
        }
        // Each accepted command is followed by exactly one client tick, whereas the game ticks on
        // its own clock, twenty times a second, whatever the input.
        client.method_1514();
        return show();
    }

    private String show() {
        StringBuilder out = new StringBuilder();
        class_746 player = client.field_1724;
        out.append(player == null ? "no player" : "player: yaw " + player.getYaw() + ", pitch " + player.getPitch())
                .append('\n');
        class_437 screen = client.getScreen();
        if (screen == null) {
            return out.append("no screen\n").toString();
        }
        class_332 context = new class_332();
        screen.method_25394(context, (int) mouseX, (int) mouseY, 0);
        out.append("screen:\n");
        for (String drawn : context.lines()) {
            out.append("  ").append(drawn).append('\n');
        }
        return out.toString();
    }

    private static JsonArray entrypoints(JsonObject entrypoints, String side) {
        return entrypoints.has(side) ? entrypoints.getAsJsonArray(side) : new JsonArray();
    }

    private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
        return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static <T> T read(String resource, Type type) throws IOException {
        InputStream stream = Main.class.getClassLoader().getResourceAsStream(resource);
        if (stream == null) {
            throw new IOException("missing resource " + resource);
        }
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        }
    }
}
