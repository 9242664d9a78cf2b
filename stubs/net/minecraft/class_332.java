// Stand-in for Minecraft's draw context: it writes what one frame draws as lines of text, which are
// this stand-in's screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final List<String> lines = new ArrayList<>();
    private int[] clip;

    public void method_27534(class_327 font, class_2561 text, int centreX, int y, int colour) {
        lines.add(String.format("text \"%s\" centred at %d,%d #%08X", text.getString(), centreX, y, colour));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int colour) {
        lines.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, colour));
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        clip = new int[] {x1, y1, x2, y2};
    }

    public void method_44380() {
        clip = null;
    }

    /** A widget's label and bounds, left out when it lies wholly outside the clip rectangle. */
    public void widget(String kind, String label, int x, int y, int width, int height) {
        if (clip != null && (x >= clip[2] || x + width <= clip[0] || y >= clip[3] || y + height <= clip[1])) {
            return;
        }
        lines.add(String.format("%s \"%s\" at %d,%d size %dx%d", kind, label, x, y, width, height));
    }

    public List<String> lines() {
        return lines;
    }
}
