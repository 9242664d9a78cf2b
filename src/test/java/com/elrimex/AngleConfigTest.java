/*
 * Writes the config file by hand, then joins a world and presses the snap key to check which
 * mirror mode and angle each profile brings back. One test covers a known mode being used to find
 * the selected angle while an unknown mode gives NONE. The other covers an empty or cut-off file,
 * which gives the default angle.
 */
package com.elrimex;

import static com.elrimex.Game.assertLooking;
import static com.elrimex.Game.join;
import static com.elrimex.Game.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** The rules by which a saved profile is read back on joining. */
class AngleConfigTest {
    private static void writeConfig(String json) throws IOException {
        // Nothing may have made the config folder yet, so it is created before the write.
        Files.createDirectories(Game.configFile().getParent());
        Files.writeString(Game.configFile(), json);
    }

    @Test
    void savedModeIsRestoredBeforeTheSelectedAngleIsLookedUpAndAnUnknownModeLeavesNone() throws IOException {
        writeConfig("{\"profiles\": {"
                + "\"singleplayer:Odd\": {\"selectedMirrorMode\": \"SIDEWAYS\", \"selectedAngle\": \"0° Top Right\"},"
                + "\"singleplayer:Flipped\": {\"selectedMirrorMode\": \"FRONT_BACK\", \"selectedAngle\": \"0° Top Right\"}}}");

        join("world Odd");
        run("key R");
        // SIDEWAYS is not a mode the mod knows, so the mode stays NONE and R turns to the plain 0°
        // Top Right angle.
        assertEquals(PylonHelperClient.MirrorMode.NONE, PylonHelperClient.getCurrentMirrorMode());
        assertLooking(84.2f, 48.6f);

        join("world Flipped");
        run("key R");
        assertLooking(-113.3f, 45.1f);
    }

    @Test
    void emptyOrTruncatedConfigFileGivesTheDefaults() throws IOException {
        join("world Blank");
        // Binds 0° Middle Left first, so a non-empty profile exists for the blank file to replace.
        run("key U", "click 300 100");
        writeConfig("");

        join("world Blank");
        run("key R");
        assertLooking(113.3f, 46.1f);

        // The JSON stops inside an object and cannot be parsed, so even Torn's stored mode is not
        // used.
        writeConfig("{\"profiles\": {\"singleplayer:Torn\": {\"selectedMirrorMode\": \"SIDEWAYS\"");
        join("world Torn");
        run("key R");
        assertEquals(PylonHelperClient.MirrorMode.NONE, PylonHelperClient.getCurrentMirrorMode());
        assertLooking(113.3f, 46.1f);
    }
}
