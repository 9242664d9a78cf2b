// Stand-in for Minecraft's screen: its size, its children, drawing the drawable ones and clicks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected int field_22789;
    protected int field_22790;

    private final List<ClickableWidget> drawables = new ArrayList<>();
    private final List<ClickableWidget> children = new ArrayList<>();
    private ClickableWidget focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Run by the client on opening: clears the children, then runs the screen's own init. */
    public void init(class_310 client, class_327 font, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = font;
        this.field_22789 = width;
        this.field_22790 = height;
        drawables.clear();
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (ClickableWidget drawable : drawables) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Scrolling is ignored here, unlike Minecraft, where the screen passes it to the child
        // under the mouse.
        return false;
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    protected <T extends ClickableWidget> T method_37063(T widget) {
        drawables.add(widget);
        children.add(widget);
        return widget;
    }

    protected <T extends ClickableWidget> T method_25429(T widget) {
        children.add(widget);
        return widget;
    }

    public void method_52752(class_332 context) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    /** The first child, in the order added, whose bounds hold the point takes the focus and the click. */
    public boolean mouseClicked(double mouseX, double mouseY) {
        for (ClickableWidget child : children) {
            if (child.contains(mouseX, mouseY)) {
                focused = child;
                child.onClick();
                return true;
            }
        }
        return false;
    }

    public ClickableWidget getFocused() {
        return focused;
    }
}
