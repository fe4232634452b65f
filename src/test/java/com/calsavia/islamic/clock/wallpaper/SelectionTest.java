/*
 * Tests for the Selection home screen, plus three helpers that ChoosersTest also uses. The helpers
 * tap a button on the latest Yes/No dialog, count the live-wallpaper preview intents, and check
 * that exactly one preview named SunWallpaper was sent. One test covers the ad banner, the two
 * animated images, the buttons that open Backs and Clock, and setwall's dialog. The other covers
 * the back-press dialog: its grid of other apps, and its rate, cancel and exit buttons.
 */
package com.calsavia.islamic.clock.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    @Test
    public void homeScreenOpensChoosersAndSetsWallpaperOnlyOnYes() {
        // Only create() runs at first, so the ad view and the animations are checked as onCreate
        // leaves them. Start, resume and visible follow before any click.
        ActivityController<Selection> controller = Robolectric.buildActivity(Selection.class).create();
        Selection home = controller.get();
        assertTrue(home.findViewById(R.id.ad_view) instanceof AdView);
        assertNotNull(home.findViewById(R.id.imageview1).getAnimation());
        assertNotNull(home.findViewById(R.id.imageview2).getAnimation());
        controller.start().resume().visible();

        home.findViewById(R.id.bgs).performClick();
        assertEquals(Backs.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.clocks).performClick();
        assertEquals(Clock.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.setwall).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Tapping No writes nothing: the key is absent, not merely unchanged.
        assertFalse(home.getSharedPreferences("cube2settings", 0).contains("set_background"));
        assertNull(shadowOf(home).getNextStartedActivity());

        Instrumentation.ActivityMonitor preview = previewMonitor();
        home.findViewById(R.id.setwall).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // With no saved choice, Yes stores "back31".
        assertEquals("back31", home.getSharedPreferences("cube2settings", 0).getString("set_background", null));
        assertLiveWallpaperPreview(preview, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backOffersAppsWhoseTapOpensTheirOwnPageAndOnlyExitEndsTheScreen() {
        Selection home = Robolectric.setupActivity(Selection.class);
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.grid);
        assertEquals(4, grid.getAdapter().getCount());
        // getView is called directly on the adapter to get the row for position 2, and its label
        // is read from that row.
        View third = grid.getAdapter().getView(2, null, grid);
        assertEquals("Peacock Photo Frames", ((TextView) third.findViewById(R.id.grid_text)).getText().toString());

        grid.performItemClick(third, 2, 0);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.calsavia.peacock.photoframes", store.getData().toString());

        dialog.findViewById(R.id.rateme).performClick();
        assertEquals("market://details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getData().toString());
        // Rate opens this app's own store page and also dismisses the dialog.
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only dismisses the dialog. Exit, below, is the only button that finishes the
        // screen.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exitBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    /** Taps one of the latest Yes/No dialog's buttons, as the user does. */
    static void answer(int which) {
        // The latest dialog must be an AlertDialog, or the cast throws. which is BUTTON_POSITIVE
        // or BUTTON_NEGATIVE.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        // Idling the main looper runs the work the click posted, so the caller's assertions see
        // the saved values and any started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Counts the intents that ask for the live-wallpaper preview, as they are sent. */
    static Instrumentation.ActivityMonitor previewMonitor() {
        // A non-blocking monitor with no canned result counts each matching start. The start still
        // goes through, so getNextStartedActivity can return the intent.
        return ShadowInstrumentation.getInstrumentation().addMonitor(
                new IntentFilter(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER), null, false);
    }

    static void assertLiveWallpaperPreview(Instrumentation.ActivityMonitor preview, Intent intent) {
        // Exactly one hit, so the caller must add the monitor just before the one click that
        // should send the preview.
        assertEquals(1, preview.getHits());
        // ComponentName equality compares both the package and the class name, so the intent must
        // name SunWallpaper in this app's package.
        assertEquals(new ComponentName("com.calsavia.islamic.clock.wallpaper", SunWallpaper.class.getName()),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
