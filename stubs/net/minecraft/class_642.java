// Stand-in for Minecraft's multiplayer server entry.
package net.minecraft;

public class class_642 {
    /** The address as the player typed it. */
    public final String field_3761;

    public class_642(String address) {
        this.field_3761 = address;
    }
}
