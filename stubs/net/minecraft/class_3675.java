// Stand-in for Minecraft's input utilities: the kinds of key input.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        /** Keyboard keys by key code. */
        field_1668
    }
}
