// Stand-in for Minecraft's client player: where it looks.
package net.minecraft;

public class class_746 {
    private float yaw;
    private float pitch;

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }
}
