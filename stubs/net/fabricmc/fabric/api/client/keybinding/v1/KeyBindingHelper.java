// Stand-in for Fabric API's KeyBindingHelper: adds a key binding to the game's key list.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 binding) {
        class_304.addToKeyList(binding);
        return binding;
    }
}
