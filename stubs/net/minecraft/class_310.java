// Stand-in for Minecraft's game client (one instance): the player, the world or server joined, the
// open screen and the client tick. It is not the game: it holds only what the mod uses.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    /** The default window at GUI scale 2, in scaled pixels. */
    public static final int WINDOW_WIDTH = 427;
    public static final int WINDOW_HEIGHT = 240;

    private static final class_310 INSTANCE = new class_310();

    /** The player; null outside a world. */
    public class_746 field_1724;

    private final class_327 font = new class_327();
    private MinecraftServer server;
    private class_642 serverEntry;
    private class_437 screen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public boolean method_1542() {
        return server != null;
    }

    public MinecraftServer method_1576() {
        return server;
    }

    public class_642 method_1558() {
        return serverEntry;
    }

    /** Opens a screen, or closes the open one when given null. */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, font, WINDOW_WIDTH, WINDOW_HEIGHT);
        }
    }

    /** One pass of the game loop: a client tick. */
    public void method_1514() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
    }

    public class_437 getScreen() {
        return screen;
    }

    /** Singleplayer: the built-in server loads the level, then the player is put in it. */
    public void joinWorld(String levelName) {
        server = new MinecraftServer(levelName);
        server.method_3735();
        join();
    }

    /** Multiplayer: the server entry holds the address as typed. */
    public void joinServer(String address) {
        serverEntry = new class_642(address);
        join();
    }

    private void join() {
        field_1724 = new class_746();
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, this);
    }

    public void leave() {
        if (field_1724 == null) {
            return;
        }
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, this);
        field_1724 = null;
        server = null;
        serverEntry = null;
        screen = null;
    }
}
