/*
 * Robolectric tests for the Backs and Clock chooser screens. Each test writes choices into the
 * "cube2settings" preferences, starts a chooser, and checks which picture each image view shows by
 * reading the drawable resource its background was loaded from. The clicks on left, right, setwall
 * and send, and the taps on Yes or No in the dialog, go through helpers shared from SelectionTest.
 * The tests check that only Yes saves the choice and sends the single live-wallpaper preview
 * intent.
 */
package com.calsavia.islamic.clock.wallpaper;

import static com.calsavia.islamic.clock.wallpaper.SelectionTest.answer;
import static com.calsavia.islamic.clock.wallpaper.SelectionTest.assertLiveWallpaperPreview;
import static com.calsavia.islamic.clock.wallpaper.SelectionTest.previewMonitor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChoosersTest {

    /**
     * This is the preferences file that the choosers read at start and write when Yes is tapped.
     */
    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cube2settings", 0);
    }

    /**
     * Robolectric's drawable shadow reports the resource id the background was inflated from, so
     * the test compares a plain R.drawable id instead of pixels.
     */
    private static int shown(Activity screen, int view) {
        return shadowOf(screen.findViewById(view).getBackground()).getCreatedFromResId();
    }

    @Test
    public void backsShowsSavedChoiceSetsItStepsOnFromItAndSaves() {
        // commit() writes synchronously, so both values are in place before setupActivity runs the
        // chooser's onCreate.
        settings().edit().putString("set_background", "bg34").putString("set_clock", "clock33").commit();
        Backs backs = Robolectric.setupActivity(Backs.class);
        // With "bg34" saved, the background view is expected to show n4, and the foreground view
        // shows c3 for "clock33".
        assertEquals(R.drawable.n4, shown(backs, R.id.yearbg));
        assertEquals(R.drawable.c3, shown(backs, R.id.yearfg));

        // The monitor is added before the click so the preview intent is counted;
        // assertLiveWallpaperPreview expects exactly one hit.
        Instrumentation.ActivityMonitor preview = previewMonitor();
        backs.findViewById(R.id.setwall).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("bg34", settings().getString("set_background", null));
        // getNextStartedActivity also removes the intent it returns, so the assertNull at the end
        // sees only activities started after this point.
        assertLiveWallpaperPreview(preview, shadowOf(backs).getNextStartedActivity());

        // A single step right from the saved n4 shows n5, so the chooser starts stepping from the
        // saved choice rather than from the first picture.
        backs.findViewById(R.id.right).performClick();
        assertEquals(R.drawable.n5, shown(backs, R.id.yearbg));
        backs.findViewById(R.id.send).performClick();
        // Send stores the position as a string under key "pos" in a separate "pos" preferences
        // file.
        assertEquals("4", backs.getSharedPreferences("pos", 0).getString("pos", null));

        backs.findViewById(R.id.setwall).performClick();
        // No leaves the saved background untouched and starts nothing.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("bg34", settings().getString("set_background", null));
        assertNull(shadowOf(backs).getNextStartedActivity());
    }

    @Test
    public void clockSetsSavedFaceWithBackgroundStepsOnFromItAndBackEndsIt() {
        // A background saved as "back35" still shows n1. Yes then saves "bg31" next to the clock,
        // so the saved background is rewritten whenever the face is set.
        settings().edit().putString("set_background", "back35").putString("set_clock", "clock33").commit();
        Clock clock = Robolectric.setupActivity(Clock.class);
        assertEquals(R.drawable.n1, shown(clock, R.id.yearbg));
        assertEquals(R.drawable.c3, shown(clock, R.id.yearfg));

        Instrumentation.ActivityMonitor preview = previewMonitor();
        clock.findViewById(R.id.setwall).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("clock33", settings().getString("set_clock", null));
        assertEquals("bg31", settings().getString("set_background", null));
        assertLiveWallpaperPreview(preview, shadowOf(clock).getNextStartedActivity());
        // One step right from the saved c3 gives c4.
        clock.findViewById(R.id.right).performClick();
        assertEquals(R.drawable.c4, shown(clock, R.id.yearfg));

        assertFalse(clock.isFinishing());
        // Back finishes the Clock screen directly, with no dialog.
        clock.onBackPressed();
        assertTrue(clock.isFinishing());
    }

    @Test
    public void previousAndNextWrapAtBothEnds() {
        // Nothing is saved here, so each chooser opens on its first picture: n1 for Backs and c1
        // for Clock.
        Backs backs = Robolectric.setupActivity(Backs.class);
        View left = backs.findViewById(R.id.left), right = backs.findViewById(R.id.right);
        left.performClick();
        // Left from n1 wraps to n7, the last background. Right from n7 wraps back to n1.
        assertEquals(R.drawable.n7, shown(backs, R.id.yearbg));
        right.performClick();
        assertEquals(R.drawable.n1, shown(backs, R.id.yearbg));
        right.performClick();
        left.performClick();
        assertEquals(R.drawable.n1, shown(backs, R.id.yearbg));

        Clock clock = Robolectric.setupActivity(Clock.class);
        left = clock.findViewById(R.id.left);
        right = clock.findViewById(R.id.right);
        // The clock faces wrap after c4. Left from c1 gives c4, then c3, and two steps right pass
        // c4 and come back to c1.
        left.performClick();
        assertEquals(R.drawable.c4, shown(clock, R.id.yearfg));
        left.performClick();
        assertEquals(R.drawable.c3, shown(clock, R.id.yearfg));
        right.performClick();
        right.performClick();
        assertEquals(R.drawable.c1, shown(clock, R.id.yearfg));
    }
}
