// Stand-in for Minecraft's built-in (singleplayer) server: the level it runs.
package net.minecraft.server;

public class MinecraftServer {
    private final String levelName;
    private SaveProperties saveProperties;

    public MinecraftServer(String levelName) {
        this.levelName = levelName;
    }

    /** Loads the world. */
    public void method_3735() {
        saveProperties = new SaveProperties(levelName);
    }

    public SaveProperties method_27728() {
        return saveProperties;
    }

    /** The world's save properties. */
    public static class SaveProperties {
        private final String levelName;

        SaveProperties(String levelName) {
            this.levelName = levelName;
        }

        public String method_150() {
            return levelName;
        }
    }
}
