/*
 * Lists one text field per angle of the current mirror mode so each angle's custom name can be
 * edited; every edit is written straight to the Angle and saved through AngleConfig.save. The mode
 * tabs switch mode, save, and replace this screen with a fresh instance for the new angle list,
 * keeping the same parent. method_25426 builds the widgets and computes maxScroll. method_25394
 * moves the fields by scrollOffset each frame, highlights the active tab and draws the fields
 * clipped. method_25401 keeps scrollOffset within 0 to maxScroll, and closing or "→" shows parent
 * again.
 */
package com.elrimex;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)

public class AngleCustomizationScreen extends class_437 {
    private final class_437 parent;
    /**
     * Row pitch is FIELD_HEIGHT + FIELD_SPACING = 24 px, and startX = field_22789 / 2 - 150
     * centres the 300-wide field; method_25426 and method_25394 both use these formulas, so they
     * must stay in step.
     */
    private static final int FIELD_WIDTH = 300;
    private static final int FIELD_HEIGHT = 20;
    private static final int FIELD_SPACING = 4;
    private static final int TOP_MARGIN = 55;

    /**
     * Subtracted from every field's y in method_25394; it starts at 0 in each new instance, so
     * switching tabs resets scrolling.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;

    /**
     * Index i matches getAngles()[i] and row i, which lets method_25394 find each field's y from i
     * alone.
     */
    private final List<class_342> textFields = new ArrayList<>();

    public AngleCustomizationScreen(class_437 parent) {
        super(class_2561.method_43470("Customize Angle Names"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Without clearing, a second run of method_25426 would leave the old fields in the list,
        // and they would still be moved and drawn.
        textFields.clear();

        // Calculate max scroll
        int totalHeight = PylonHelperClient.getAngles().length * (FIELD_HEIGHT + FIELD_SPACING);
        // Matches the clip height used in method_25394; for example, 12 angles give 288 px, and
        // with field_22790 = 240 the visible area is 175, so maxScroll = 113.
        int visibleHeight = this.field_22790 - TOP_MARGIN - 10;
        maxScroll = Math.max(0, totalHeight - visibleHeight);

        // Add mirror mode tabs
        PylonHelperClient.MirrorMode[] modes = PylonHelperClient.MirrorMode.values();
        int tabWidth = 90;
        int tabHeight = 16;
        int tabY = 27;
        // Tabs are 90 px wide with 2 px gaps; three modes, for instance, give 274 px, centred on
        // field_22789 / 2.
        int totalTabWidth = modes.length * tabWidth + (modes.length - 1) * 2;
        int tabStartX = this.field_22789 / 2 - totalTabWidth / 2;

        for (int m = 0; m < modes.length; m++) {
            final PylonHelperClient.MirrorMode mode = modes[m];
            int tabX = tabStartX + m * (tabWidth + 2);

            this.method_37063(class_4185.method_46430(class_2561.method_43470(mode.displayName), b -> {
                // The mode is set before saving, so the saved profile records the new mode; the
                // new screen then reads the new mode's angles from getAngles().
                PylonHelperClient.setCurrentMirrorMode(mode);
                AngleConfig.save();
                // Refresh the screen to show the new angle set
                this.field_22787.method_1507(new AngleCustomizationScreen(parent));
            }).method_46434(tabX, tabY, tabWidth, tabHeight).method_46431());
        }

        int startX = this.field_22789 / 2 - 150;

        PylonHelperClient.Angle[] angles = PylonHelperClient.getAngles();
        for (int i = 0; i < angles.length; i++) {
            PylonHelperClient.Angle angle = angles[i];
            int fieldY = TOP_MARGIN + i * (FIELD_HEIGHT + FIELD_SPACING);

            // Text field for custom name
            class_342 textField = new class_342(
                    this.field_22793,
                    startX,
                    fieldY,
                    FIELD_WIDTH,
                    FIELD_HEIGHT,
                    class_2561.method_43470("Angle name")
            );
            textField.method_1880(50);
            // A null custom name is shown as empty text rather than passed on.
            textField.method_1852(angle.customName != null ? angle.customName : "");
            // Uses the fixed angle name and its yaw and pitch, so the built-in label stays visible
            // next to any custom name.
            textField.method_47404(class_2561.method_43470(angle.name + " (" + angle.yaw + "°, " + angle.pitch + "°)"));
            textField.method_1863(text -> {
                // Empty text becomes null, which AngleConfig.save leaves out of the file, so
                // clearing a field removes its saved name; the file is rewritten on each change.
                angle.customName = text.isEmpty() ? null : text;
                // Auto-save on every change
                AngleConfig.save();
            });
            textFields.add(textField);

            // Registered with method_25429, not method_37063 like the buttons; the fields are
            // drawn only by the loop in method_25394 between the clip calls.
            this.method_25429(textField);
        }

        // Done button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("→"), button -> {
            // Does the same as method_25419 below.
            this.field_22787.method_1507(this.parent);
        }).method_46434(this.field_22789 - 25, 5, 20, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_52752(context);

        // Calculate position for centered text fields
        int startX = this.field_22789 / 2 - 150;

        // Update text field positions based on scroll
        for (int i = 0; i < textFields.size(); i++) {
            // Same layout as in method_25426 but shifted up by scrollOffset, so the y values set
            // there are overwritten on the first frame.
            int fieldY = TOP_MARGIN + i * (FIELD_HEIGHT + FIELD_SPACING) - scrollOffset;
            textFields.get(i).method_48229(startX, fieldY);
        }

        // Title
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);

        // Mirror mode tabs
        PylonHelperClient.MirrorMode[] modes = PylonHelperClient.MirrorMode.values();
        int tabWidth = 90;
        int tabHeight = 16;
        int tabY = 27;
        int totalTabWidth = modes.length * tabWidth + (modes.length - 1) * 2;
        int tabStartX = this.field_22789 / 2 - totalTabWidth / 2;

        for (int m = 0; m < modes.length; m++) {
            if (modes[m] == PylonHelperClient.getCurrentMirrorMode()) {
                int tabX = tabStartX + m * (tabWidth + 2);
                // Draws a rectangle 1 px larger on every side than the active tab.
                context.method_25294(tabX - 1, tabY - 1, tabX + tabWidth + 1, tabY + tabHeight + 1, 0xFFFFFF00); // Yellow highlight
            }
        }

        // Enable scissor for scrollable content area
        int scissorY = TOP_MARGIN;
        int scissorHeight = this.field_22790 - TOP_MARGIN - 10;
        context.method_44379(0, scissorY, this.field_22789, scissorY + scissorHeight);

        for (class_342 textField : textFields) {
            textField.method_25394(context, mouseX, mouseY, delta);
        }

        context.method_44380();

        // Draw scrollbar if needed
        if (maxScroll > 0) {
            // Thumb height is scissorHeight squared over content height, but at least 20; with the
            // numbers above, 175 * 175 / 288 = 106.
            int scrollbarHeight = Math.max(20, (scissorHeight * scissorHeight) / (textFields.size() * (FIELD_HEIGHT + FIELD_SPACING)));
            // Maps scrollOffset from 0..maxScroll onto 0..(scissorHeight - thumb); at offset 113
            // of 113 the thumb top sits at 55 + 69 = 124.
            int scrollbarY = scissorY + (int)((float)scrollOffset / maxScroll * (scissorHeight - scrollbarHeight));
            int scrollbarX = this.field_22789 / 2 + 150 + 10;
            context.method_25294(scrollbarX, scrollbarY, scrollbarX + 6, scrollbarY + scrollbarHeight, 0xFFAAAAAA);
        }

        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Handle scrolling
        if (maxScroll > 0) {
            // Each unit of verticalAmount moves 10 px, clamped; offset 50 with verticalAmount 1
            // gives 40, and with -1 gives 60. When nothing scrolls, the event goes to super.
            scrollOffset = (int)Math.max(0, Math.min(maxScroll, scrollOffset - verticalAmount * 10));
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public void method_25419() {
        // Shows parent instead of leaving the screen, both here and through the "→" button.
        this.field_22787.method_1507(this.parent);
    }
}
