/*
 * Tests for the FlashScreen launch screen. On the first launch it shows a privacy notice; tapping
 * letsGo stores the consent flag "appprivacy", opens Selection and finishes. Once the flag is
 * stored, later launches hide the notice and move to Selection on their own after a delay.
 */
package com.calsavia.islamic.clock.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlashScreenTest {

    @Test
    public void firstLaunchShowsNoticeAndLetsGoStoresConsentAndOpensSelection() {
        FlashScreen screen = Robolectric.setupActivity(FlashScreen.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mainLayout).getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.sampleText)).getText().toString().contains("Privacy Policy"));

        screen.findViewById(R.id.letsGo).performClick();

        // The consent flag is kept in the preferences file named after the package, not in
        // "cube2settings".
        assertTrue(screen.getSharedPreferences(screen.getPackageName(), 0).getBoolean("appprivacy", false));
        assertEquals(Selection.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void laterLaunchHidesNoticeAndOpensSelectionAfterSplash() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Writing the flag before setup makes the activity take the later-launch path.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("appprivacy", true).commit();

        FlashScreen screen = Robolectric.setupActivity(FlashScreen.class);
        assertEquals(View.GONE, screen.findViewById(R.id.mainLayout).getVisibility());
        // Right after setup nothing has been started yet, so the switch to Selection is delayed.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The test waits 4.5 s of real time rather than advancing the looper, so the delayed start
        // must have run within that time.
        Thread.sleep(4500);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Selection.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
