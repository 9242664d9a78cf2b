// Stand-in for Minecraft's shown text: literal, or translated through the loaded language files.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String content;
    private final boolean translatable;

    private class_2561(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string, false);
    }

    public static void loadLanguage(Map<String, String> translations) {
        LANGUAGE.putAll(translations);
    }

    /** The translation, or the key itself where no language file has it. */
    public String getString() {
        return translatable ? LANGUAGE.getOrDefault(content, content) : content;
    }
}
