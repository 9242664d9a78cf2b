package com.elrimex;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point; all the mod's behaviour is in the client classes.
 */
public class PylonHelper implements ModInitializer {
    public static final String MOD_ID = "pylonhelper";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Empty because the mod does nothing outside the client.
     */
    @Override
    public void onInitialize() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.
    }
}
