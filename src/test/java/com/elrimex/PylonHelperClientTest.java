/*
 * Plays the mod through the shared host, one feature a test, checking where the player looks, what
 * the screen draws and what the config file holds. Each test joins a world or server of its own
 * name, so their profiles stay apart in the one config file. The first test checks loading itself:
 * the key list and every listed mixin class.
 */
package com.elrimex;

import static com.elrimex.Game.assertLooking;
import static com.elrimex.Game.join;
import static com.elrimex.Game.profile;
import static com.elrimex.Game.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

/** One test a job, played through the host as a player would. */
class PylonHelperClientTest {
    /**
     * Reads a classpath resource as a JSON object; used for fabric.mod.json and for the mixin
     * configs it names.
     */
    private static JsonObject resource(String name) throws IOException {
        try (Reader reader = new InputStreamReader(
                PylonHelperClientTest.class.getClassLoader().getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    @Test
    void loadingRunsTheEntrypointsBindsTheKeysAndFindsTheMixins() throws Exception {
        // The list follows the order of registration, snap key R before menu key U, each with its
        // translated name and category.
        assertEquals("Snap to Bound Angle: R (Pylon Helper)\nOpen Angle Menu: U (Pylon Helper)\n", Game.KEY_LIST);

        for (JsonElement entry : resource("fabric.mod.json").getAsJsonArray("mixins")) {
            // A mixins entry is either a plain config name or an object whose config field holds
            // that name.
            String name = entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString();
            JsonObject config = resource(name);
            for (String side : new String[] {"mixins", "client", "server"}) {
                if (config.has(side)) {
                    for (JsonElement mixin : config.getAsJsonArray(side)) {
                        // A listed mixin that cannot be found throws ClassNotFoundException here,
                        // failing the test.
                        Class.forName(config.get("package").getAsString() + "." + mixin.getAsString());
                    }
                }
            }
        }
    }

    @Test
    void snapKeyTurnsThePlayerToTheBoundAngle() {
        join("world Snap");
        run("key R");
        assertLooking(113.3f, 46.1f);
    }

    @Test
    void menuKeyOpensTheMenuAndAnAngleButtonTurnsThePlayerAndCloses() {
        join("world Menu");
        // With rows 20 px high from y 55, the click at 100,80 falls in the second row, 0° Top
        // Right (84.2°, 48.6°).
        assertTrue(run("key U").contains("button \"0° Top Left (113.3°, 46.1°)\" at 87,55"));
        run("click 100 80");
        assertLooking(84.2f, 48.6f);
        // Picking an angle also closes the menu.
        assertNull(class_310.method_1551().getScreen());
    }

    @Test
    void bindMakesSnapUseTheAngleAndSavesIt() throws IOException {
        join("world Bind");
        // The click at 300,100 binds 0° Middle Left, as the saved selectedAngle shows, so R turns
        // to it, not to the default.
        run("key U", "click 300 100", "key R");
        assertLooking(114.1f, 53.8f);
        assertEquals("0° Middle Left", profile("singleplayer:Bind").get("selectedAngle").getAsString());
    }

    @Test
    void mirrorTabSwitchesTheModeSavesItAndShowsItsAngles() throws IOException {
        join("world Mirror");
        // The click at 200,35 lands on the LEFT_RIGHT tab, whose fill spans 167,26 to 259,44.
        String menu = run("key U", "click 200 35");
        assertEquals(PylonHelperClient.MirrorMode.LEFT_RIGHT, PylonHelperClient.getCurrentMirrorMode());
        assertEquals("LEFT_RIGHT", profile("singleplayer:Mirror").get("selectedMirrorMode").getAsString());
        assertTrue(menu.contains("fill 167,26 to 259,44"));
        assertTrue(menu.contains("button \"0° Top Left (95.8°, 47.5°)\""));
    }

    @Test
    void typedNameIsSavedForTheModeAndShownUntilTheFieldIsEmptied() throws IOException {
        join("world Names");
        // Clicking 10,10 switches to the name fields, 100,84 focuses the 0° Top Right field, and
        // type sets its text.
        run("key U", "click 10 10", "click 100 84", "type Pylon B");
        assertEquals("Pylon B", profile("singleplayer:Names").getAsJsonObject("customNames")
                .getAsJsonObject("NONE").get("0° Top Right").getAsString());
        // Clicking 410,10 goes back to the angle list, where the saved name replaces the label but
        // the angles stay.
        assertTrue(run("click 410 10").contains("button \"Pylon B (84.2°, 48.6°)\""));

        // Typing no text empties the field, which removes the name from the profile rather than
        // saving an empty one.
        run("click 10 10", "click 100 84", "type");
        assertFalse(profile("singleplayer:Names").getAsJsonObject("customNames").getAsJsonObject("NONE").has("0° Top Right"));
        String menu = run("click 410 10");
        assertTrue(menu.contains("text \"Select Angle\"") && menu.contains("button \"0° Top Right (84.2°, 48.6°)\""));
    }

    @Test
    void eachWorldAndServerKeepsItsOwnProfile() throws IOException {
        join("world Home");
        // In Home: pick the LEFT_RIGHT tab, bind the first row at 300,60, then name the first
        // field Base.
        run("key U", "click 200 35", "click 300 60", "key U", "click 10 10", "click 100 60", "type Base");
        run("leave");
        // Leaving resets the mode to NONE, so the next join does not inherit Home's mode.
        assertEquals(PylonHelperClient.MirrorMode.NONE, PylonHelperClient.getCurrentMirrorMode());

        join("world Elsewhere");
        run("key R");
        // Neither Elsewhere nor the server has a profile yet, so R gives the default 113.3, 46.1.
        assertLooking(113.3f, 46.1f);

        join("server localhost:25565");
        run("key R");
        assertLooking(113.3f, 46.1f);
        run("key U", "click 300 80");
        // A server profile is keyed by multiplayer: and the address as typed.
        assertEquals("0° Top Right", profile("multiplayer:localhost:25565").get("selectedAngle").getAsString());

        join("world Home");
        assertEquals(PylonHelperClient.MirrorMode.LEFT_RIGHT, PylonHelperClient.getCurrentMirrorMode());
        assertTrue(run("key R", "key U").contains("button \"Base (95.8°, 47.5°)\""));
        // Back in Home, the LEFT_RIGHT mode, the bound first angle and its name Base all come
        // back.
        assertLooking(95.8f, 47.5f);
    }
}
