// Stand-in for Minecraft's one-line text field: its text, cut to the max length, and a changed listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends ClickableWidget {
    private String text = "";
    private int maxLength = 32;
    private class_2561 placeholder;
    private Consumer<String> changedListener;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        // The font and the message are dropped here, unlike in Minecraft.
        super(x, y, width, height);
    }

    /**
     * Text already longer stays whole here; Minecraft cuts it to the new limit.
     */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (changedListener != null) {
            changedListener.accept(this.text);
        }
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        boolean showPlaceholder = text.isEmpty() && placeholder != null;
        context.widget(showPlaceholder ? "field (empty)" : "field", showPlaceholder ? placeholder.getString() : text,
                x, y, width, height);
    }
}
