package com.elrimex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Client-only store for per-world or per-server angle settings, kept as one pretty-printed JSON
 * file in the loader's config directory.
 */
@Environment(EnvType.CLIENT)
public class AngleConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static final File CONFIG_FILE = new File(
            FabricLoader.getInstance().getConfigDir().toFile(),
            "pylonhelper.json"
    );

    @Environment(EnvType.CLIENT)
    public static class ProfileData {
        public String selectedAngle;
        public String selectedMirrorMode;
        /**
         * Only non-empty custom names are written, so a key absent from the inner map means the
         * angle keeps its default name.
         */
        public Map<String, Map<String, String>> customNames = new HashMap<>(); // mirrorMode -> (angleName -> customName)
    }

    @Environment(EnvType.CLIENT)

    public static class ConfigData {
        /**
         * Keyed by the string from ProfileKeyUtil.getCurrentProfileKey(), so every world or server
         * has its own entry and all of them share the file.
         */
        public Map<String, ProfileData> profiles = new HashMap<>();
    }

    private static ConfigData config = new ConfigData();

    /**
     * Builds the current profile from live state and writes the whole config, so entries for other
     * profiles loaded earlier are kept.
     */
    public static void save() {
        String profileKey = ProfileKeyUtil.getCurrentProfileKey();

        ProfileData profile = new ProfileData();

        // Save custom names for all angles in all mirror modes
        for (PylonHelperClient.MirrorMode mode : PylonHelperClient.MirrorMode.values()) {
            Map<String, String> names = new HashMap<>();
            for (PylonHelperClient.Angle angle : PylonHelperClient.getAnglesForMode(mode)) {
                if (angle.customName != null && !angle.customName.isEmpty()) {
                    names.put(angle.name, angle.customName);
                }
            }
            // Every mode gets an entry, even an empty map, so a profile saved with no names has a
            // key for each mode.
            profile.customNames.put(mode.name(), names);
        }

        // Save selected angle
        PylonHelperClient.Angle selected = PylonHelperClient.getSelectedAngle();
        if (selected != null) {
            profile.selectedAngle = selected.name;
        }

        // Save mirror mode
        profile.selectedMirrorMode = PylonHelperClient.getCurrentMirrorMode().name();

        // Replaces any earlier entry for this key outright instead of merging into it.
        config.profiles.put(profileKey, profile);

        // On an IO failure the in-memory config has already been updated; only the file is left
        // stale.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(config, writer);
        } catch (IOException e) {
            System.err.println("Failed to save PylonHelper config: " + e.getMessage());
        }
    }

    // Deprecated wrapper; the array is ignored
    @Deprecated
    public static void save(PylonHelperClient.Angle[] angles) {
        save();
    }

    /**
     * Resets to defaults first, so a missing file, missing profile or bad mode name leaves default
     * state rather than state from the previous world.
     */
    public static void load() {
        // Always start from default state
        PylonHelperClient.resetToDefaults();

        // Load config from file if exists
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                // A read error or malformed JSON keeps the old in-memory config; an empty file parses
                // to null and is replaced with a fresh one.
                config = GSON.fromJson(reader, ConfigData.class);
                if (config == null) {
                    config = new ConfigData();
                }
            } catch (IOException | JsonParseException e) {
                System.err.println("Failed to load PylonHelper config: " + e.getMessage());
            }
        }

        String profileKey = ProfileKeyUtil.getCurrentProfileKey();
        ProfileData profile = config.profiles.get(profileKey);

        // An unknown profile keeps the defaults set above.
        if (profile == null) {
            return;
        }

        // Apply custom names to all mirror modes
        for (PylonHelperClient.MirrorMode mode : PylonHelperClient.MirrorMode.values()) {
            Map<String, String> names = profile.customNames.get(mode.name());
            if (names != null) {
                for (PylonHelperClient.Angle angle : PylonHelperClient.getAnglesForMode(mode)) {
                    String customName = names.get(angle.name);
                    // Names missing from the saved map leave the angle's current name unchanged.
                    if (customName != null) {
                        angle.customName = customName;
                    }
                }
            }
        }

        // Restore mirror mode FIRST (before selecting angle)
        if (profile.selectedMirrorMode != null) {
            try {
                PylonHelperClient.setCurrentMirrorMode(PylonHelperClient.MirrorMode.valueOf(profile.selectedMirrorMode));
            } catch (IllegalArgumentException e) {
                // Invalid mode, stay with default
            }
        }

        // Restore selected angle from the current mirror mode list
        if (profile.selectedAngle != null) {
            // The mode is set first, so this searches the list of the restored mode. A name that
            // is not in that list leaves the selection unset.
            for (PylonHelperClient.Angle angle : PylonHelperClient.getAngles()) {
                if (angle.name.equals(profile.selectedAngle)) {
                    PylonHelperClient.setSelectedAngle(angle);
                    break;
                }
            }
        }
    }

    // Deprecated wrapper; the array is ignored
    @Deprecated
    public static void load(PylonHelperClient.Angle[] angles) {
        load();
    }
}
