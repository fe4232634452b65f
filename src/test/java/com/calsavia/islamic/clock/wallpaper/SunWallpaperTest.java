/*
 * Robolectric tests, with native graphics, that drive SunWallpaper's CubeEngine through the
 * picker's callbacks on a 200 x 300 surface. Frames are drawn onto a bitmap through drawCube and
 * drawTouchPoint, then checked pixel by pixel against decoded drawables. One test checks the saved
 * background, the dial and the second hand, and that changed preferences show on the next frame.
 * The other reads the main looper's schedule: a frame every 125 ms while visible, and nothing once
 * hidden or once the surface is destroyed.
 */
package com.calsavia.islamic.clock.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SunWallpaperTest {
    /**
     * The surface centre is (100, 150), which along() measures from.
     */
    private static final int W = 200, H = 300;

    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(SunWallpaper.SHARED_PREFS_NAME, 0);
    }

    /** Creates the engine and drives it as the wallpaper picker does, up to a W x H surface. */
    private static SunWallpaper.CubeEngine startEngine() {
        // setupService creates the service and calls its onCreate before the engine is requested.
        SunWallpaper service = Robolectric.setupService(SunWallpaper.class);
        SunWallpaper.CubeEngine engine = (SunWallpaper.CubeEngine) service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, W, H);
        return engine;
    }

    /** Draws on a bitmap what drawFrame draws on the surface's canvas. */
    private static Bitmap frame(SunWallpaper.CubeEngine engine) {
        // drawCube and drawTouchPoint are called directly on a bitmap canvas, so the finished
        // frame can be read back pixel by pixel.
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        engine.drawCube(canvas);
        engine.drawTouchPoint(canvas);
        return bitmap;
    }

    private static int colourOf(int drawable, int x, int y) {
        // The whole drawable is decoded only to read one pixel's ARGB value at (x, y).
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(x, y);
    }

    /** The pixel at radius r from the surface centre, in the direction a hand at deg points. */
    private static int along(Bitmap frame, int deg, int r) {
        double a = Math.toRadians(deg);
        // Screen y grows downward, so cos is subtracted and 0 degrees points up. For example, deg
        // 90 and r 60 give (160, 150), and deg 0 gives (100, 90).
        return frame.getPixel(W / 2 + (int) Math.round(r * Math.sin(a)), H / 2 - (int) Math.round(r * Math.cos(a)));
    }

    private static void assertDrawn(SunWallpaper.CubeEngine engine, int background, int dial) {
        Bitmap frame;
        int seconds;
        // The frame is redrawn until the wall-clock second is the same before and after drawing,
        // so the second hand is known to match `seconds`.
        do {
            seconds = new Date().getSeconds();
            frame = frame(engine);
        } while (seconds != new Date().getSeconds());
        // The two opposite corners must both show the background's top-left colour.
        assertEquals(colourOf(background, 0, 0), frame.getPixel(0, 0));
        assertEquals(colourOf(background, 0, 0), frame.getPixel(W - 1, H - 1));
        // four points round the centre, 90 degrees apart: three thin hands cover three at most
        int dialColour = colourOf(dial, 100, 160), onDial = 0;
        // The four probes sit at 45, 135, 225 and 315 degrees, 40 pixels out. For example, 45
        // degrees lands at (128, 122).
        for (int deg = 45; deg < 360; deg += 90) {
            if (along(frame, deg, 40) == dialColour) onDial++;
        }
        assertTrue(onDial > 0);
        // Six degrees per second: at 15 s the hand points to 90 degrees, and the pixel at (160,
        // 150) must match s1's pixel at (100, 50).
        assertEquals(colourOf(R.drawable.s1, 100, 50), along(frame, seconds * 6, 60));
    }

    @Test
    public void drawsSavedBackgroundAndDialWithSecondHandAndFollowsChanges() {
        settings().edit().putString("set_background", "bg33").putString("set_clock", "clock32").commit();
        SunWallpaper.CubeEngine engine = startEngine();
        engine.onVisibilityChanged(true);
        assertDrawn(engine, R.drawable.n3, R.drawable.c2);

        // The engine is not restarted, so the next frame must pick up the new preferences by
        // itself.
        settings().edit().putString("set_background", "bg36").putString("set_clock", "clock34").commit();
        assertDrawn(engine, R.drawable.n6, R.drawable.c4);
    }

    @Test
    public void framesRepeatEvery125msWhileVisibleAndStopWhenHiddenOrSurfaceGoes() {
        SunWallpaper.CubeEngine engine = startEngine();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        // After draining, nothing is scheduled; a zero next-task time means an empty queue. The
        // engine schedules no frame until it becomes visible.
        assertTrue(looper.isIdle() && looper.getNextScheduledTaskTime().isZero());

        engine.onVisibilityChanged(true);
        // Becoming visible schedules the next frame exactly 125 ms after the current uptime.
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 125), looper.getNextScheduledTaskTime());
        looper.idleFor(Duration.ofMillis(125));
        // Running that frame schedules the following one another 125 ms later, so drawing repeats.
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 125), looper.getNextScheduledTaskTime());

        engine.onVisibilityChanged(false);
        // Hiding the wallpaper removes the pending frame.
        assertTrue(looper.getNextScheduledTaskTime().isZero());

        engine.onVisibilityChanged(true);
        // Destroying the surface removes the pending frame even while the wallpaper is still
        // marked visible.
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        assertTrue(looper.getNextScheduledTaskTime().isZero());
    }
}
