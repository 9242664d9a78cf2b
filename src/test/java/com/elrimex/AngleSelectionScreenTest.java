package com.elrimex;

import static com.elrimex.Game.join;
import static com.elrimex.Game.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AngleSelectionScreenTest {
    @Test
    void scrollingStaysBetweenZeroAndTheMaximumOnBothScreens() {
        // Scrolling up by 5 from the top must stay at 0, leaving the first row at y 55.
        join("world Scroll");
        assertTrue(run("key U", "scroll 5").contains("button \"0° Top Left (113.3°, 46.1°)\" at 87,55"));
        // 25 rows of 20 px in 240 - 55 - 10 = 175 px give at most 325 px of scroll.
        assertTrue(run("scroll -100").contains("button \"Confirmation Angle (-90.0°, -90.0°)\" at 87,210"));

        // The click at 10,10 opens the screen of name fields, whose rows start at x 63.
        assertTrue(run("click 10 10", "scroll 5").contains("at 63,55"));
        // 25 fields of 24 px give at most 425 px.
        assertTrue(run("scroll -100").contains("field (empty) \"Confirmation Angle (-90.0°, -90.0°)\" at 63,206"));
    }
}
