/*
 * Builds the profile key for AngleConfig: the world's name in singleplayer, else the entry from
 * method_1558, else "unknown", so every session that cannot be identified shares one profile.
 */
package com.elrimex;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_642;

@Environment(EnvType.CLIENT)

public class ProfileKeyUtil {
    public static String getCurrentProfileKey() {
        class_310 client = class_310.method_1551();

        // Singleplayer - use level name
        if (client.method_1542() && client.method_1576() != null) {
            return "singleplayer:" + client.method_1576().method_27728().method_150();
        }

        // Multiplayer - use server address
        class_642 serverInfo = client.method_1558();
        if (serverInfo != null) {
            return "multiplayer:" + serverInfo.field_3761;
        }

        // Fallback
        return "unknown";
    }
}
