/*
 * Lets the player pick one of several fixed yaw/pitch presets and turn their view to it with a
 * key. There are three preset tables, one per MirrorMode. getAnglesForMode picks a table, and the
 * static selectedAngle, which callers set through setSelectedAngle, is what snapCamera applies.
 * onInitializeClient registers two key bindings (R to snap, U to open AngleSelectionScreen),
 * checks both at the start of every client tick, calls AngleConfig.load on each server join and
 * resetToDefaults on each disconnect. Each Angle's customName is mutable shared state that other
 * classes can change through the public arrays.
 */
package com.elrimex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class PylonHelperClient implements ClientModInitializer {

    // region === MirrorMode Enum ===
    @Environment(EnvType.CLIENT)
    public enum MirrorMode {
        /**
         * getAnglesForMode maps these constants by name in a switch, not by ordinal; NONE is also
         * the default branch there.
         */
        NONE("No Mirror"),
        LEFT_RIGHT("Left/Right Mirror"),
        FRONT_BACK("Front/Back Mirror");

        /**
         * Public final label that callers read directly; nothing in this class reads it.
         */
        public final String displayName;
        MirrorMode(String displayName) {
            this.displayName = displayName;
        }
    }
    // endregion

    // region === Key Binding Setup ===
    private static final net.minecraft.class_304.class_11900 SNAPANGLE_CATEGORY =
            net.minecraft.class_304.class_11900.method_74698(
                    class_2960.method_60655("pylonhelper", "pylonhelper")
            );
    /**
     * Assigned in onInitializeClient; the tick handler dereferences snapKey and menuKey, so
     * registration must finish before the first START_CLIENT_TICK callback runs.
     */
    private static net.minecraft.class_304 snapKey;
    private static net.minecraft.class_304 menuKey;
    // endregion

    // region === Precomputed Angle Arrays ===
    private static final Angle[] ANGLES_NONE = {
            new Angle("0° Top Left", 113.3f, 46.1f),
            new Angle("0° Top Right", 84.2f, 48.6f),
            new Angle("0° Middle Left", 114.1f, 53.8f),
            new Angle("0° Middle Right", 84.9f, 56.1f),
            new Angle("0° Bottom Left", 114.1f, 61.8f),
            new Angle("0° Bottom Right", 84.9f, 63.8f),
            new Angle("90° Top Left", -156.7f, 46.1f),
            new Angle("90° Top Right", 174.2f, 48.6f),
            new Angle("90° Middle Left", -155.9f, 53.8f),
            new Angle("90° Middle Right", 174.9f, 56.1f),
            new Angle("90° Bottom Left", -155.9f, 61.8f),
            new Angle("90° Bottom Right", 174.9f, 63.8f),
            new Angle("180° Top Left", -66.7f, 46.1f),
            new Angle("180° Top Right", -95.8f, 48.6f),
            new Angle("180° Middle Left", -65.9f, 53.8f),
            new Angle("180° Middle Right", -95.1f, 56.1f),
            new Angle("180° Bottom Left", -65.9f, 61.8f),
            new Angle("180° Bottom Right", -95.1f, 63.8f),
            new Angle("270° Top Left", 23.3f, 46.1f),
            new Angle("270° Top Right", -5.8f, 48.6f),
            new Angle("270° Middle Left", 24.1f, 53.8f),
            new Angle("270° Middle Right", -5.1f, 56.1f),
            new Angle("270° Bottom Left", 24.1f, 61.8f),
            new Angle("270° Bottom Right", -5.1f, 63.8f),
            new Angle("Confirmation Angle", -90, -90)
    };

    /**
     * Uses the same 25-entry layout as ANGLES_NONE: four rotation groups of six positions, then a
     * Confirmation Angle of yaw −90, pitch −90. For the 0° rows, each left yaw is 180 minus the
     * ANGLES_NONE right yaw, so 180 − 84.9 = 95.1 for Middle Left, and the middle and bottom
     * pitches swap sides.
     */
    private static final Angle[] ANGLES_LR = {
            new Angle("0° Top Left", 95.8f, 47.5f),
            new Angle("0° Top Right", 66.7f, 45.1f),
            new Angle("0° Middle Left", 95.1f, 56.1f),
            new Angle("0° Middle Right", 65.9f, 53.8f),
            new Angle("0° Bottom Left", 95.1f, 63.8f),
            new Angle("0° Bottom Right", 65.9f, 61.8f),
            new Angle("90° Top Left", -174.2f, 47.5f),
            new Angle("90° Top Right", 156.7f, 45.1f),
            new Angle("90° Middle Left", -174.9f, 56.1f),
            new Angle("90° Middle Right", 155.9f, 53.8f),
            new Angle("90° Bottom Left", -174.9f, 63.8f),
            new Angle("90° Bottom Right", 155.9f, 61.8f),
            new Angle("180° Top Left", -84.2f, 47.5f),
            new Angle("180° Top Right", -113.3f, 45.1f),
            new Angle("180° Middle Left", -84.9f, 56.1f),
            new Angle("180° Middle Right", -114.1f, 53.8f),
            new Angle("180° Bottom Left", -84.9f, 63.8f),
            new Angle("180° Bottom Right", -114.1f, 61.8f),
            new Angle("270° Top Left", 5.8f, 47.5f),
            new Angle("270° Top Right", -23.3f, 45.1f),
            new Angle("270° Middle Left", 5.1f, 56.1f),
            new Angle("270° Middle Right", -24.1f, 53.8f),
            new Angle("270° Bottom Left", 5.1f, 63.8f),
            new Angle("270° Bottom Right", -24.1f, 61.8f),
            new Angle("Confirmation Angle", -90, -90)
    };

    /**
     * Holds the ANGLES_LR values with each rotation group moved by 180°. The FB 0° rows equal the
     * LR 180° rows (Top Left −84.2, 47.5), FB 90° equals LR 270°, FB 180° equals LR 0° and FB 270°
     * equals LR 90°.
     */
    private static final Angle[] ANGLES_FB = {
            new Angle("0° Top Left", -84.2f, 47.5f),
            new Angle("0° Top Right", -113.3f, 45.1f),
            new Angle("0° Middle Left", -84.9f, 56.1f),
            new Angle("0° Middle Right", -114.1f, 53.8f),
            new Angle("0° Bottom Left", -84.9f, 63.8f),
            new Angle("0° Bottom Right", -114.1f, 61.8f),
            new Angle("90° Top Left", 5.8f, 47.5f),
            new Angle("90° Top Right", -23.3f, 45.1f),
            new Angle("90° Middle Left", 5.1f, 56.1f),
            new Angle("90° Middle Right", -24.1f, 53.8f),
            new Angle("90° Bottom Left", 5.1f, 63.8f),
            new Angle("90° Bottom Right", -24.1f, 61.8f),
            new Angle("180° Top Left", 95.8f, 47.5f),
            new Angle("180° Top Right", 66.7f, 45.1f),
            new Angle("180° Middle Left", 95.1f, 56.1f),
            new Angle("180° Middle Right", 65.9f, 53.8f),
            new Angle("180° Bottom Left", 95.1f, 63.8f),
            new Angle("180° Bottom Right", 65.9f, 61.8f),
            new Angle("270° Top Left", -174.2f, 47.5f),
            new Angle("270° Top Right", 156.7f, 45.1f),
            new Angle("270° Middle Left", -174.9f, 56.1f),
            new Angle("270° Middle Right", 155.9f, 53.8f),
            new Angle("270° Bottom Left", -174.9f, 63.8f),
            new Angle("270° Bottom Right", 155.9f, 61.8f),
            new Angle("Confirmation Angle", -90, -90)
    };
    // endregion

    // region === Global State ===
    private static MirrorMode currentMirrorMode = MirrorMode.NONE;
    /**
     * Holds a reference to an entry inside one of the arrays, so a customName set on that entry
     * shows through it; it starts at the first NONE entry, "0° Top Left".
     */
    private static Angle selectedAngle = ANGLES_NONE[0];
    // endregion

    @Override
    public void onInitializeClient() {
        // region === Config Loading on Connect ===
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // Runs on every join, so the reset done on the previous disconnect is always followed
            // by a fresh load.
            AngleConfig.load();
        });
        // endregion

        // region === Reset on Disconnect ===
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // Clears the custom names, the mode and the selection when leaving a server, so the
            // next JOIN starts from defaults before loading.
            resetToDefaults();
        });
        // endregion

        // region === Key Registration ===
        snapKey = KeyBindingHelper.registerKeyBinding(new net.minecraft.class_304(
                "key.pylonhelper.snap",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                SNAPANGLE_CATEGORY
        ));

        // Both bindings share SNAPANGLE_CATEGORY; GLFW_KEY_R and GLFW_KEY_U are only their default
        // keys.
        menuKey = KeyBindingHelper.registerKeyBinding(new net.minecraft.class_304(
                "key.pylonhelper.menu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_U,
                SNAPANGLE_CATEGORY
        ));
        // endregion

        // region === Tick Handler for Key Presses ===
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // Runs at the start of every client tick; the two checks are independent, so both
            // actions can fire in the same tick.
            if (snapKey.method_1436()) {
                snapCamera(client);
            }
            // Unlike snapCamera, this path does not check field_1724 before acting.
            if (menuKey.method_1436()) {
                openAngleMenu(client);
            }
        });
        // endregion
    }

    // region === Snap Camera ===
    private void snapCamera(class_310 client) {
        // Does nothing when field_1724 is null or no angle is selected. Otherwise yaw goes to
        // method_36456 and pitch to method_36457, straight from the preset, for example −90 and
        // −90 for the Confirmation Angle.
        if (client.field_1724 != null && selectedAngle != null) {
            client.field_1724.method_36456(selectedAngle.yaw);
            client.field_1724.method_36457(selectedAngle.pitch);
        }
    }
    // endregion

    // region === Open Angle Selection Menu ===
    private void openAngleMenu(class_310 client) {
        // Creates a new AngleSelectionScreen on every press rather than reusing one.
        client.method_1507(new AngleSelectionScreen());
    }
    // endregion

    // region === Config Save ===
    public static void saveConfig() {
        // Lets other classes save through this class; the saving itself happens in AngleConfig.
        AngleConfig.save();
    }
    // endregion

    // region === Global Reset to Defaults ===
    public static void resetToDefaults() {
        // Reset all custom names
        for (Angle a : ANGLES_NONE) a.customName = null;
        // Clears all three tables, not just the active one, because each table has its own Angle
        // objects with their own customName.
        for (Angle a : ANGLES_LR) a.customName = null;
        for (Angle a : ANGLES_FB) a.customName = null;

        // Reset state
        currentMirrorMode = MirrorMode.NONE;
        // Matches the field's initial value, so a reset leaves the same state as a fresh start.
        selectedAngle = ANGLES_NONE[0];
    }
    // endregion

    // region === Utility: Get Angles by Mode ===
    public static Angle[] getAnglesForMode(MirrorMode mode) {
        // NONE falls to the default branch. A null mode makes the enum switch throw a
        // NullPointerException instead of returning a table.
        return switch (mode) {
            case LEFT_RIGHT -> ANGLES_LR;
            case FRONT_BACK -> ANGLES_FB;
            default -> ANGLES_NONE;
        };
    }
    // endregion

    // region === Utility: Get Current Angles ===
    public static Angle[] getAngles() {
        // Returns the live array, not a copy, so callers share the same Angle objects that
        // snapCamera may apply.
        return getAnglesForMode(currentMirrorMode);
    }
    // endregion

    // region === Getters and Setters ===
    public static MirrorMode getCurrentMirrorMode() {
        return currentMirrorMode;
    }

    public static void setCurrentMirrorMode(MirrorMode mode) {
        // Changes only the mode; selectedAngle keeps pointing at its previous entry, which may sit
        // in another mode's table.
        currentMirrorMode = mode;
    }

    /**
     * Accepts null, which turns the snap key into a no-op until another angle is set.
     */
    public static void setSelectedAngle(Angle angle) {
        selectedAngle = angle;
    }

    public static Angle getSelectedAngle() {
        return selectedAngle;
    }
    // endregion

    // region === Angle Data Class ===
    @Environment(EnvType.CLIENT)
    public static class Angle {
        public final String name;
        /**
         * The only mutable field; resetToDefaults sets it back to null.
         */
        public String customName;
        public final float yaw;
        public final float pitch;

        public Angle(String name, float yaw, float pitch) {
            this.name = name;
            this.yaw = yaw;
            this.pitch = pitch;
        }

        public String getDisplayName() {
            // An empty string counts as unset, so customName "" still shows the fixed name, such
            // as "0° Top Left".
            return customName != null && !customName.isEmpty() ? customName : name;
        }
    }
    // endregion
}
