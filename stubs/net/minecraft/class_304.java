// Stand-in for Minecraft's key binding and the game's key list; class_11900 is a key-binding category.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_304 {
    private static final List<class_304> KEY_LIST = new ArrayList<>();

    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final class_11900 category;
    private int timesPressed;

    /**
     * Unlike Minecraft's key binding, whose constructor also records it by id and by key, this one
     * is only stored; presses reach it only after addToKeyList.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    public static void addToKeyList(class_304 binding) {
        KEY_LIST.add(binding);
    }

    public static List<class_304> keyList() {
        return Collections.unmodifiableList(KEY_LIST);
    }

    /** A key press counts once on each binding of that key. */
    public static void press(class_3675.class_307 type, int code) {
        for (class_304 binding : KEY_LIST) {
            if (binding.type == type && binding.code == code) {
                binding.timesPressed++;
            }
        }
    }

    /** Was pressed: takes one counted press. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public int getCode() {
        return code;
    }

    public class_11900 getCategory() {
        return category;
    }

    public static class class_11900 {
        private final class_2960 id;

        private class_11900(class_2960 id) {
            this.id = id;
        }

        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }

        public String getTranslationKey() {
            return "key.category." + id.getNamespace() + "." + id.getPath();
        }
    }
}
