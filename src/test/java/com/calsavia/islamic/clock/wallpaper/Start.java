package com.calsavia.islamic.clock.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not a test: starts the app in Robolectric the way Android does,
 * from the manifest's launcher entry, then creates SunWallpaper's engine as the wallpaper picker
 * does and draws one frame. What shows is saved as PNG files under target/start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * The path is relative to the working directory the run starts in.
     */
    private static final File OUT = new File("target/start");

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        Context app = RuntimeEnvironment.getApplication();
        // Taken from the manifest's launcher entry, so a new launcher activity is followed without
        // editing this.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        save(screen.getWindow().getDecorView(), "launch.png");

        Intent picker = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName());
        // get(0) throws if the manifest declares no wallpaper service.
        ServiceInfo info = app.getPackageManager().queryIntentServices(picker, 0).get(0).serviceInfo;
        WallpaperService service = Robolectric.setupService(Class.forName(info.name).asSubclass(WallpaperService.class));
        // The cast fails if that service's engine is not SunWallpaper.CubeEngine.
        SunWallpaper.CubeEngine engine = (SunWallpaper.CubeEngine) service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        // The 480 x 800 size must match the bitmap below, or the frame is drawn for another size.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
        engine.onVisibilityChanged(true);
        // Robolectric attaches no surface, so the frame that drawFrame draws goes on a bitmap here.
        Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        engine.drawCube(canvas);
        // The touch point is drawn after the cube, so it lies on top.
        engine.drawTouchPoint(canvas);
        write(frame, "wallpaper.png");
    }

    private static void save(View view, String name) throws Exception {
        // The view has its laid-out size after setup. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        write(bitmap, name);
    }

    private static void write(Bitmap bitmap, String name) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(OUT, name))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + new File(OUT, name).getPath());
    }
}
