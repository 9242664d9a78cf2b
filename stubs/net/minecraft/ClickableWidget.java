// Stand-in for Minecraft's clickable widget, the base of buttons and text fields: bounds and a click.
package net.minecraft;

public abstract class ClickableWidget {
    protected int x;
    protected int y;
    protected final int width;
    protected final int height;

    protected ClickableWidget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * There is no active or visible check here, unlike Minecraft.
     */
    public boolean contains(double pointX, double pointY) {
        return pointX >= x && pointX < x + width && pointY >= y && pointY < y + height;
    }

    public abstract void method_25394(class_332 context, int mouseX, int mouseY, float delta);

    /** What a click on it does beyond taking the focus; a text field does nothing more. */
    public void onClick() {
    }
}
