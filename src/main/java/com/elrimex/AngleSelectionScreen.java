/*
 * Shows the current mirror mode's angles as rows of two buttons: the wide one passes the angle's
 * yaw and pitch to field_1724 and the narrow "Bind" one makes it the selected angle and saves it.
 * Mode tabs switch mode, save and open a fresh screen. "⚙" opens AngleCustomizationScreen with
 * this screen as parent, and "X" calls method_25419. Row buttons are kept in two parallel lists,
 * which method_25394 moves by scrollOffset each frame and draws clipped, while method_25401 keeps
 * scrolling within 0 to maxScroll.
 */
package com.elrimex;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class AngleSelectionScreen extends class_437 {
    /**
     * A row is 210 + 2 + 40 = 252 px wide and 18 + 2 = 20 px pitch; method_25426, method_25394 and
     * the scrollbar x all derive positions from these.
     */
    private static final int MAIN_BUTTON_WIDTH = 210;
    private static final int BIND_BUTTON_WIDTH = 40;
    private static final int BUTTON_HEIGHT = 18;
    private static final int BUTTON_SPACING = 2;
    private static final int TOP_MARGIN = 55;

    /**
     * Reset to 0 by every tab click, because the click opens a new instance.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;

    /**
     * Both lists hold one entry per angle in getAngles() order, so index i in each refers to the
     * same row.
     */
    private final List<class_4185> angleButtons = new ArrayList<>();
    private final List<class_4185> bindButtons = new ArrayList<>();

    public AngleSelectionScreen() {
        super(class_2561.method_43471("screen.pylonhelper.angle_selection"));
    }

    @Override
    protected void method_25426() {
        // Clearing both lists keeps them the same length and stops stale buttons from being moved
        // and drawn after a rerun.
        angleButtons.clear();
        bindButtons.clear();

        // Calculate max scroll
        int totalHeight = PylonHelperClient.getAngles().length * (BUTTON_HEIGHT + BUTTON_SPACING);
        // Same clip height as method_25394; for example, 12 angles give 240 px, and with
        // field_22790 = 240 the visible area is 175, so maxScroll = 65.
        int visibleHeight = this.field_22790 - TOP_MARGIN - 10;
        maxScroll = Math.max(0, totalHeight - visibleHeight);

        // Add mirror mode tabs
        PylonHelperClient.MirrorMode[] modes = PylonHelperClient.MirrorMode.values();
        int tabWidth = 90;
        int tabHeight = 16;
        int tabY = 27;
        // Tabs are 90 px with 2 px gaps, centred on field_22789 / 2; this must match the highlight
        // maths in method_25394.
        int totalTabWidth = modes.length * tabWidth + (modes.length - 1) * 2;
        int tabStartX = this.field_22789 / 2 - totalTabWidth / 2;

        for (int m = 0; m < modes.length; m++) {
            final PylonHelperClient.MirrorMode mode = modes[m];
            int tabX = tabStartX + m * (tabWidth + 2);

            this.method_37063(class_4185.method_46430(class_2561.method_43470(mode.displayName), b -> {
                // The mode is changed and saved before the new screen is built, so that screen
                // lists the new mode's angles.
                PylonHelperClient.setCurrentMirrorMode(mode);
                AngleConfig.save();
                // Refresh the screen to show the new angle set
                this.field_22787.method_1507(new AngleSelectionScreen());
            }).method_46434(tabX, tabY, tabWidth, tabHeight).method_46431());
        }

        int totalWidth = MAIN_BUTTON_WIDTH + BIND_BUTTON_WIDTH + BUTTON_SPACING;
        // With a 252 px row, startX = field_22789 / 2 - 126 and the Bind column starts at startX +
        // 212.
        int startX = this.field_22789 / 2 - totalWidth / 2;

        PylonHelperClient.Angle[] angles = PylonHelperClient.getAngles();
        for (int i = 0; i < angles.length; i++) {
            PylonHelperClient.Angle angle = angles[i];
            int buttonY = TOP_MARGIN + i * (BUTTON_HEIGHT + BUTTON_SPACING);

            // Main button - turn the player to the angle
            class_4185 mainButton = class_4185.method_46430(
                    class_2561.method_43470(angle.getDisplayName() + " (" + angle.yaw + "°, " + angle.pitch + "°)"),
                    b -> {
                        // The turn is skipped when field_1724 is null, but method_25419 still
                        // runs.
                        if (this.field_22787.field_1724 != null) {
                            this.field_22787.field_1724.method_36456(angle.yaw);
                            this.field_22787.field_1724.method_36457(angle.pitch);
                        }
                        this.method_25419();
                    }
            ).method_46434(startX, buttonY, MAIN_BUTTON_WIDTH, BUTTON_HEIGHT).method_46431();

            // Bind button - make this the selected angle
            class_4185 bindButton = class_4185.method_46430(
                    class_2561.method_43470("Bind"),
                    b -> {
                        // Saving right after selection stores this angle's name under the current
                        // profile key together with the current mode.
                        PylonHelperClient.setSelectedAngle(angle);
                        AngleConfig.save();
                        this.method_25419();
                    }
            ).method_46434(startX + MAIN_BUTTON_WIDTH + BUTTON_SPACING, buttonY, BIND_BUTTON_WIDTH, BUTTON_HEIGHT).method_46431();

            angleButtons.add(mainButton);
            bindButtons.add(bindButton);

            // Selectable only; drawn clipped in render
            this.method_25429(mainButton);
            // Not added through method_37063; the two loops in method_25394 draw these inside the
            // clip region.
            this.method_25429(bindButton);
        }

        // Customize button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("⚙"), button -> {
            // Passing this screen as parent makes the customization screen's "→" and close return
            // here.
            this.field_22787.method_1507(new AngleCustomizationScreen(this));
        }).method_46434(5, 5, 20, 20).method_46431());

        // Exit button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("X"), button -> {
            this.method_25419();
        }).method_46434(this.field_22789 - 25, 5, 20, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_52752(context);

        // Calculate position for centered buttons
        int totalWidth = MAIN_BUTTON_WIDTH + BIND_BUTTON_WIDTH + BUTTON_SPACING;
        int startX = this.field_22789 / 2 - totalWidth / 2;

        // Update button positions based on scroll
        for (int i = 0; i < angleButtons.size(); i++) {
            // Row y values from method_25426 are replaced each frame; both columns share buttonY
            // so a row moves as one.
            int buttonY = TOP_MARGIN + i * (BUTTON_HEIGHT + BUTTON_SPACING) - scrollOffset;
            angleButtons.get(i).method_48229(startX, buttonY);
            bindButtons.get(i).method_48229(startX + MAIN_BUTTON_WIDTH + BUTTON_SPACING, buttonY);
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
                // The highlight is 1 px larger than the tab on each side and is drawn for the tab
                // that matches getCurrentMirrorMode().
                context.method_25294(tabX - 1, tabY - 1, tabX + tabWidth + 1, tabY + tabHeight + 1, 0xFFFFFF00); // Yellow highlight
            }
        }

        // Enable scissor for scrollable content area
        int scissorY = TOP_MARGIN;
        // Clips from TOP_MARGIN to 10 px above field_22790, the same span used for visibleHeight.
        int scissorHeight = this.field_22790 - TOP_MARGIN - 10;
        context.method_44379(0, scissorY, this.field_22789, scissorY + scissorHeight);

        // Render buttons (only those visible in scissor region)
        for (class_4185 button : angleButtons) {
            button.method_25394(context, mouseX, mouseY, delta);
        }
        for (class_4185 button : bindButtons) {
            button.method_25394(context, mouseX, mouseY, delta);
        }

        context.method_44380();

        // Draw scrollbar if needed
        if (maxScroll > 0) {
            // With 12 angles and field_22790 = 240: 175 * 175 / 240 = 127, so the thumb is 127 px,
            // never under 20.
            int scrollbarHeight = Math.max(20, (scissorHeight * scissorHeight) / (angleButtons.size() * (BUTTON_HEIGHT + BUTTON_SPACING)));
            // At scrollOffset 65 of 65 the thumb top is 55 + (175 - 127) = 103; at 0 it is 55.
            int scrollbarY = scissorY + (int)((float)scrollOffset / maxScroll * (scissorHeight - scrollbarHeight));
            // Placed 10 px right of the Bind column's right edge.
            int scrollbarX = this.field_22789 / 2 + totalWidth / 2 + 10;
            context.method_25294(scrollbarX, scrollbarY, scrollbarX + 6, scrollbarY + scrollbarHeight, 0xFFAAAAAA);
        }

        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Handle scrolling
        if (maxScroll > 0) {
            // Ten px per unit of verticalAmount, clamped to 0..maxScroll; if there is no overflow
            // the event falls through to super.
            scrollOffset = (int)Math.max(0, Math.min(maxScroll, scrollOffset - verticalAmount * 10));
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean method_25421() {
        // Returns false whatever the state.
        return false;
    }
}
