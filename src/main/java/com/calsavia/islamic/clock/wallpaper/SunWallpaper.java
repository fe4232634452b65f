package com.calsavia.islamic.clock.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Date;
import java.util.Random;

public class SunWallpaper extends WallpaperService {

    /**
     * The engine reads this preferences file and listens for changes to it.
     */
    public static final String SHARED_PREFS_NAME = "cube2settings";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {


        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        return new CubeEngine();
    }


    /**
     * Draws on the main-thread Handler and reloads its bitmaps when preferences change.
     */
    class CubeEngine extends Engine
            implements SharedPreferences.OnSharedPreferenceChangeListener {
        private final Handler mHandler = new Handler();
        /**
         * Each run draws one frame, and drawFrame reposts this runnable while the wallpaper is
         * visible.
         */
        private final Runnable mDrawCube = new Runnable() {
            public void run() {
                drawFrame();

            }
        };
        private boolean mVisible;
        private float mCenterX;
        private float mCenterY;
        int mMaxX;
        int mMaxY;
        private final Paint mPaint = new Paint();
        private float mTouchX = -1;
        private float mTouchY = -1;
        private long mStartTime;
        private float mOffset;
        private SharedPreferences mPrefs;
        int count = 0;
        int phase = 0;
        int adcount = 0;
        int ap = 0;
        int bp = 0;

        int anicounter = 0;
        int resetCount = 0;
        public Player[] mPlayer = null;
        public Random mRand = new Random();
        public Context mContext = null;
        public Paint paint = null;
        public Random mRand1 = new Random();
        int mTime = 10;
        Date dt = new Date();
        /////////////////FOR CUBE //////////
        // model data
        ThreeDPoint[] mOriginalPoints;
        ThreeDPoint[] mRotatedPoints;
        ThreeDLine[] mLines;
        ///////////////////for clock
        Matrix matrix = new Matrix();
        Matrix matrixc = new Matrix();
        Bitmap mImg_Second;
        Bitmap mImg_Minute;
        Bitmap mImg_Hour;
        Bitmap mImg_Clock;

        /**
         * Bitmap decode failures are swallowed here and leave the fields as they were. Preferences
         * are applied once with a null key so the stored settings are in force before the first
         * frame.
         */
        CubeEngine() {

            try {
                mImg_Second = BitmapFactory.decodeResource(getResources(), R.drawable.s1);
                mImg_Minute = BitmapFactory.decodeResource(getResources(), R.drawable.m1);
                mImg_Hour = BitmapFactory.decodeResource(getResources(), R.drawable.h1);
                mImg_Clock = BitmapFactory.decodeResource(getResources(), R.drawable.c1);
            } catch (Exception e) {

            }


            final Paint paint = mPaint;
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);

            paint.setStrokeWidth(2);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStyle(Paint.Style.STROKE);

            mStartTime = SystemClock.elapsedRealtime();

            mPrefs = SunWallpaper.this.getSharedPreferences(
                    SHARED_PREFS_NAME, MODE_PRIVATE);
            mPrefs.registerOnSharedPreferenceChangeListener(this);
            onSharedPreferenceChanged(mPrefs, null);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            String storedShape = prefs.getString("cube2_shape", "lipsch1");
            String storedBackground = prefs.getString("set_background", "back31");
            String storedClock = prefs.getString("set_clock", "clock31");
            String storedSound = prefs.getString("set_sound", "Mute");
            String storedOwnKiss = prefs.getString("ownkiss", "cube");

            String storedName = prefs.getString("name", "Darling");
            if (storedBackground.length() > 0) {
                bg = storedBackground;
            }
            // clocks always takes the stored value, while the other settings keep their previous
            // value when the stored string is empty.
            clocks = storedClock;
            if (storedSound.length() > 0) {
                sound = storedSound;
            }
            if (storedShape.length() > 0) {
                kiss = storedShape;
            }
            if (storedOwnKiss.length() > 0) {
                ownkis = storedOwnKiss;
            }

            if (storedName.length() > 0) {
                Dear = storedName;
            }
            // Resetting move makes drawTouchPoint rescale icon1 to the surface on the next frame.
            move = 0;
            try{
                // Only "clock31" to "clock34" swap the bitmaps; any other value keeps the current
                // ones. The hands are the same in all four, and only the dial differs.
                if (clocks.equals("clock31")) {
                    mImg_Clock = BitmapFactory.decodeResource(
                            getResources(), R.drawable.c1);
                    mImg_Minute = BitmapFactory.decodeResource(getResources(), R.drawable.m1);
                    mImg_Hour = BitmapFactory.decodeResource(getResources(), R.drawable.h1);
                    mImg_Second = BitmapFactory.decodeResource(getResources(), R.drawable.s1);
                }

                if (clocks.equals("clock32")) {
                    mImg_Clock = BitmapFactory.decodeResource(
                            getResources(), R.drawable.c2);
                    mImg_Minute = BitmapFactory.decodeResource(getResources(), R.drawable.m1);
                    mImg_Hour = BitmapFactory.decodeResource(getResources(), R.drawable.h1);
                    mImg_Second = BitmapFactory.decodeResource(getResources(), R.drawable.s1);
                }
                if (clocks.equals("clock33")) {
                    mImg_Clock = BitmapFactory.decodeResource(
                            getResources(), R.drawable.c3);
                    mImg_Minute = BitmapFactory.decodeResource(getResources(), R.drawable.m1);
                    mImg_Hour = BitmapFactory.decodeResource(getResources(), R.drawable.h1);
                    mImg_Second = BitmapFactory.decodeResource(getResources(), R.drawable.s1);
                }
                if (clocks.equals("clock34")) {
                    mImg_Clock = BitmapFactory.decodeResource(
                            getResources(), R.drawable.c4);
                    mImg_Minute = BitmapFactory.decodeResource(getResources(), R.drawable.m1);
                    mImg_Hour = BitmapFactory.decodeResource(getResources(), R.drawable.h1);
                    mImg_Second = BitmapFactory.decodeResource(getResources(), R.drawable.s1);
                }
            } catch (Exception e) {
            }
            // createScaledBitmap throws for a zero width or height. Before onSurfaceChanged sets x
            // and y both are 0, and the catch leaves icon1 unscaled. x * 4 / 4 equals x for any
            // screen size.
            try {
                if (bg.length() > 0) {

                    if (bg.equals("bg31")) {
                        icon1 = BitmapFactory.decodeResource(getResources(),
                                R.drawable.n1);
                        icon1 = Bitmap.createScaledBitmap(icon1, x * 4 / 4, y * 4 / 4, true);
                    }

                    if (bg.equals("bg32")) {
                        icon1 = BitmapFactory.decodeResource(getResources(),
                                R.drawable.n2);
                        icon1 = Bitmap.createScaledBitmap(icon1, x * 4 / 4, y * 4 / 4, true);
                    }

                    if (bg.equals("bg33")) {
                        icon1 = BitmapFactory.decodeResource(getResources(),
                                R.drawable.n3);
                        icon1 = Bitmap.createScaledBitmap(icon1, x * 4 / 4, y * 4 / 4, true);
                    }

                    if (bg.equals("bg34")) {
                        icon1 = BitmapFactory.decodeResource(getResources(),
                                R.drawable.n4);
                        icon1 = Bitmap.createScaledBitmap(icon1, x * 4 / 4, y * 4 / 4, true);
                    }

                    if (bg.equals("bg35")) {
                        icon1 = BitmapFactory.decodeResource(getResources(),
                                R.drawable.n5);
                        icon1 = Bitmap.createScaledBitmap(icon1, x * 4 / 4, y * 4 / 4, true);
                    }

                    if (bg.equals("bg36")) {
                        icon1 = BitmapFactory.decodeResource(getResources(),
                                R.drawable.n6);
                        icon1 = Bitmap.createScaledBitmap(icon1, x * 4 / 4, y * 4 / 4, true);
                    }

                    if (bg.equals("bg37")) {
                        icon1 = BitmapFactory.decodeResource(getResources(),
                                R.drawable.n7);
                        icon1 = Bitmap.createScaledBitmap(icon1, x * 4 / 4, y * 4 / 4, true);
                    }


                    if (bg.equals("random")) {

                    }

                }
            } catch (Exception e) {
            }
            // The model arrays are rebuilt on every preference change, whatever key changed.
            readModel("cube");

        }

        /**
         * Loads the string arrays named name + "points" and name + "lines". Each point is "x y z"
         * and each line is "start end", separated by single spaces. A missing array makes
         * getStringArray throw, and a malformed or double-spaced entry makes valueOf throw.
         */
        private void readModel(String name) {
            int pointsId = getResources().getIdentifier(
                    name + "points", "array", getPackageName());
            int linesId = getResources().getIdentifier(
                    name + "lines", "array", getPackageName());

            String[] points = getResources().getStringArray(pointsId);
            int pntsLength = points.length;

            // these arrays can be reused from frame to frame
            mOriginalPoints = new ThreeDPoint[pntsLength];
            mRotatedPoints = new ThreeDPoint[pntsLength];

            for (int i = 0; i < pntsLength; i++) {
                mOriginalPoints[i] = new ThreeDPoint();
                mRotatedPoints[i] = new ThreeDPoint();

                String[] pntTxt = points[i].split(" ");

                mOriginalPoints[i].x = Float.valueOf(pntTxt[0]);
                mOriginalPoints[i].y = Float.valueOf(pntTxt[1]);
                mOriginalPoints[i].z = Float.valueOf(pntTxt[2]);
            }

            String[] lines = getResources().getStringArray(linesId);
            int linesLength = lines.length;

            // this array can be reused from frame to frame
            mLines = new ThreeDLine[linesLength];
            for (int i = 0; i < linesLength; i++) {
                mLines[i] = new ThreeDLine();

                String[] linesTxt = lines[i].split(" ");

                // These are indexes into mOriginalPoints and mRotatedPoints, and they are not
                // checked against pntsLength here.
                mLines[i].startPoint = Integer.valueOf(linesTxt[0]);
                mLines[i].endPoint = Integer.valueOf(linesTxt[1]);
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this call onTouchEvent receives no events.
            setTouchEventsEnabled(true);
            move = 0;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // This cancels the queued frame so the runnable cannot draw after the engine is
            // destroyed.
            mHandler.removeCallbacks(mDrawCube);
            mPrefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Drawing immediately on becoming visible restarts the Handler loop; hiding cancels
            // the pending frame.
            mVisible = visible;
            if (visible) {
                move = 0;
                drawFrame();
            } else {
                mHandler.removeCallbacks(mDrawCube);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format,
                                     int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            mCenterX = width / 2.0f;
            mCenterY = height / 2.0f;

            // x and y size the background and mMaxX and mMaxY place the clock, so all must follow
            // the surface size.
            x = width;
            y = height;
            move = 0;

            mMaxX = x;
            mMaxY = y;
            drawFrame();
        }

        /**
         * Draws src rotated about its own centre, with that centre placed at (x, y). The order
         * matters: the bitmap centre is moved to the origin, then rotated, then moved to the
         * target. The matrix is reset afterwards so the next call starts from identity.
         */
        void RotateBItmap(Bitmap src, Canvas cn, float x, float y, int deg) {
            matrixc.postTranslate(-src.getWidth() / 2, -src.getHeight() / 2);
            matrixc.postRotate(deg);
            matrixc.postTranslate(x, y);
            cn.drawBitmap(src, matrixc, paint);
            matrixc.reset();
        }

        /**
         * Surface created.
         *
         * @param holder the holder
         */
        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing mVisible stops drawFrame from reposting after the surface is gone.
            mVisible = false;
            mHandler.removeCallbacks(mDrawCube);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset,
                                     float xOffsetStep, float yOffsetStep, int xPixelOffset,
                                     int yPixelOffset) {
            mOffset = xOffset;
            drawFrame();
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            // Only a drag records the position. Down, up and every other action reset it to -1,
            // which drawTouchPoint reads as no touch because both coordinates must be above 0.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {

                mTouchX = event.getX();
                mTouchY = event.getY();

            } else {

                mTouchX = -1;
                mTouchY = -1;

            }
            super.onTouchEvent(event);
        }

        /**
         * lockCanvas returns null while the surface is not ready, so drawing and unlocking both
         * depend on c. Removing pending callbacks before reposting keeps at most one frame queued,
         * even though drawFrame is also called from visibility, offset and surface callbacks. The
         * 1000 / 8 delay is 125 ms, about 8 frames per second, and the loop stops as soon as
         * mVisible is false.
         */
        void drawFrame() {
            final SurfaceHolder holder = getSurfaceHolder();

            Canvas c = null;
            try {
                c = holder.lockCanvas();
                if (c != null) {

                    drawCube(c);
                    drawTouchPoint(c);

                }
            } finally {
                if (c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            }
            mHandler.removeCallbacks(mDrawCube);
            if (mVisible) {
                mHandler.postDelayed(mDrawCube, 1000 / 8);
            }
        }

        /**
         * Everything is drawn with the origin at the surface centre and restored afterwards. time
         * is the number of seconds since the engine was built and serves as the x-axis angle.
         * After the first wrap the counters cycle as follows: count 1..39, phase and bp 0..2,
         * adcount 1..8, ap 1..10.
         */
        void drawCube( Canvas c) {
            c.save();
            c.translate(mCenterX, mCenterY);
            c.drawColor(Color.BLACK);

            float time = (SystemClock.elapsedRealtime() - mStartTime) / 1000f;
            // mOffset runs from 0 to 1 across home screens. 0 gives 1 rad, 0.5 gives 0 and 1 gives
            // -1 rad.
            float angleB = (0.5f - mOffset) * 2.0f;

            drawLines(c);
            rotateAndProjectPoints(time, angleB);
            count++;
            if (count == 40) {
                count = 1;
            }
            phase++;
            if (phase == 3) {
                phase = 0;
            }
            bp++;
            if (bp == 3) {
                bp = 0;
            }
            adcount++;
            if (adcount == 9) {
                adcount = 1;
            }
            ap++;
            if (ap == 11) {
                ap = 1;
            }
            c.restore();
        }

        // rotates each point about the x axis by angleA and the y axis by angleB, then applies perspective
        void rotateAndProjectPoints(float angleA, float angleB) {
            int len = mOriginalPoints.length;
            for (int i = 0; i < len; i++) {
                ThreeDPoint origPoint = mOriginalPoints[i];

                float x0 = origPoint.x;
                float y0 = origPoint.y;
                float z0 = origPoint.z;

                float y1 = (float) (Math.sin(angleA) * z0 + Math.cos(angleA) * y0);
                float z1 = (float) (Math.cos(angleA) * z0 - Math.sin(angleA) * y0);

                float x3 = (float) (Math.sin(angleB) * z1 + Math.cos(angleB) * x0);
                float z3 = (float) (Math.cos(angleB) * z1 - Math.sin(angleB) * x0);

                float x3Perspective = x3;
                float y3Perspective = y1;

                float basePerspective = 4f;
                float perspective = basePerspective - z3 / 400f;

                x3Perspective /= perspective;
                y3Perspective /= perspective;

                mRotatedPoints[i].x = x3Perspective;
                mRotatedPoints[i].y = y3Perspective;
                mRotatedPoints[i].z = 0.0f;

            }
        }

        void gameLogic() {
            anicounter++;

            for (int i = 0; i < mPlayer.length; i++) {

                mPlayer[i].x += mPlayer[i].vx;
                mPlayer[i].y += mPlayer[i].vy;
                mPlayer[i].Update();
            }
            int alivecount = 0;
            for (int j = 0; j < mPlayer.length; j++) {
                if (mPlayer[j].isVisible) {
                    alivecount++;
                }
            }
            if (alivecount < 3) {
                resetCount++;
                if (resetCount % 10 == 0) {
                    resetCount = 0;
                    for (int j = 0; j < mPlayer.length; j++) {
                        if (!mPlayer[j].isVisible) {

                            mPlayer[j].set((mRand.nextBoolean() ? (mRand.nextInt(1) + 1) : (mRand.nextInt(mMaxX - (mMaxX - 1)) + (mMaxX - 1))),
                                    (mRand.nextBoolean() ? (mRand.nextInt(5)) : (mRand.nextInt(mMaxY - 35))) + 35,
                                    (mPlayer[j].x < 50 ? -Math.abs(mRand.nextInt(2) + 1) : Math.abs(mRand.nextInt(2) + 1)),
                                    (mPlayer[j].y > 0 ? -Math.abs(mRand.nextInt(2) + 0) : Math.abs(mRand.nextInt(2) + 0)),
                                    true);

                            mPlayer[j].img_No = Math.abs(mRand.nextInt() % 3);


                            if (mPlayer[j].img_No == 0) {
                                mPlayer[j].set((mMaxX), (Math.abs(mRand.nextInt(mMaxY - (mMaxY - mMaxY / 2)) + (mMaxY - mMaxY / 2))), (-Math.abs(mRand.nextInt(2) + 1)), (-Math.abs(mRand.nextInt(1) + 1)), true);
                            }
                            if (mPlayer[j].img_No == 2) {
                                mPlayer[j].set((0), (Math.abs(mRand.nextInt(mMaxY - (mMaxY - mMaxY / 2)) + (mMaxY - mMaxY / 2))), (Math.abs(mRand.nextInt(2) + 1)), (-Math.abs(mRand.nextInt(1) + 1)), true);

                            }


                            break;
                        }
                    }
                }
            }


            for (int j = 0; j < mPlayer.length; j++) {
                if (mPlayer[j].isVisible) {
                    if (mPlayer[j].x < -20 || mPlayer[j].x > mMaxX + 10) {
                        mPlayer[j].isVisible = false;
                    }
                    if (mPlayer[j].y < -20 || mPlayer[j].y > mMaxY + 10) {
                        mPlayer[j].isVisible = false;
                    }
                } else {
                    break;
                }
            }


        }

        /**
         * The surface is filled with bg once per model line. When there are no lines nothing is
         * filled here, and a value that does not parse draws nothing.
         */
        void drawLines(Canvas c) {
            final int linesLength = mLines.length;

            for (int i = 0; i < linesLength; i++) {
                try {
                    if (bg.length() > 0) {

                        c.drawColor(Color.parseColor(bg));
                    }
                } catch (Exception e) {


                }


            }
            drawTouchPoint(c);
        }

        ////for kiss
        String bg = "#FF0000";
        String clocks = "hi";

        String kiss = "lips12";
        String ownkis = "no";
        String ownkis1 = "no";
        String ownkis2 = "no";
        String ownkis3 = "no";
        String sound = "kiss";
        String Dear = "Dear";
        Random rand = new Random();
        float x1 = 150, x2 = -150, x3 = -150, x4 = -150, x5 = -150, x6 = -150, x7 = -150, x8 = -150, x9 = -150, x10 = -150, x11 = -150, x12 = -150;
        int bp2 = 0;
        float y1 = 150, y2 = -150, y3 = -150, y4 = -150, y5 = -150, y6 = -150, y7 = -150, y8 = -150, y9 = -150, y10 = -150, y11 = -150, y12 = -150;
        int x, y;
        int sky = 0, move = 0;

        /**
         * This initializer runs when the engine is constructed, before the constructor body, using
         * the service's resources.
         */
        Bitmap icon1 = BitmapFactory.decodeResource(getResources(),
                R.drawable.n1);
        float acc;
        int angle;
        int bgrScroll;
        int ballW, ballH;
        boolean reverseBackroundFirst = false;
        int bgrW;
        int ic1 = 0, ic2 = 0, ic3 = 0, ic4 = 0, ic5 = 0, ic6 = 0, ic7 = 0, ic8 = 0, ic9 = 0, ic10 = 0, ic11 = 0, ic12 = 0, ic13 = 0, ic14 = 0, ic15 = 0, ic16 = 0, ic17 = 0, ic18 = 0, ic19 = 0, ic20 = 0, ic21 = 0, ic22 = 0, ic23 = 0, ic24 = 0, ic25 = 0, ic26 = 0, ic27 = 0, ic28 = 0, ic29 = 0, ic30 = 0;
        int dBgrY;
        int bgrH;
        Bitmap bgr;
        Bitmap bgrReverse;
        boolean ballFingerMove;
        Bitmap ball;
        float hours;
        int minutes, seconds;
        Bitmap mImg_ButterFly_1[];
        Bitmap mImg_ButterFly_2[];
        Bitmap mImg_ButterFly_3[];
        MediaPlayer player;

        void drawTouchPoint(Canvas c) {
            if (mTouchX > 0 && mTouchY > 0) {
                x1 = mTouchX;
                y1 = mTouchY;
            }
            try {
                // parseColor throws for a value that is not a colour string, and the fallback fill
                // is used instead.
                if (bg.length() > 0) {

                    c.drawColor(Color.parseColor(bg));

                }
            } catch (Exception e) {
                c.drawColor(Color.parseColor("#FDD017"));
            }
            if (kiss.equals("Enable")) {
                // Counts 1 to 30 show the scaled icon, and 31 to 39 show only the fill.
                if (count == 1 || count == 2 || count == 3 || count == 4 || count == 5 || count == 6 || count == 7 || count == 9 || count == 8 || count == 10) {
                    icon1 = Bitmap.createScaledBitmap(icon1, x * 4 / 4, y * 4 / 4, true);
                    int ballOffsetY = icon1.getHeight() / 2;
                    int ballOffsetX = icon1.getWidth() / 2;
                    int ballPositionX = x / 2;
                    int ballPositionY = y / 2;
                    c.drawBitmap(icon1, ballPositionX - ballOffsetX, ballPositionY - ballOffsetY, mPaint);
                }
                if (count == 11 || count == 12 || count == 13 || count == 14 || count == 15 || count == 16 || count == 17 || count == 19 || count == 18 || count == 20) {
                    icon1 = Bitmap.createScaledBitmap(icon1, x * 4 / 4, y * 4 / 4, true);
                    int ballOffsetY = icon1.getHeight() / 2;
                    int ballOffsetX = icon1.getWidth() / 2;
                    int ballPositionX = x / 2;
                    int ballPositionY = y / 2;
                    c.drawBitmap(icon1, ballPositionX - ballOffsetX, ballPositionY - ballOffsetY, mPaint);
                }
                if (count == 21 || count == 22 || count == 23 || count == 24 || count == 25 || count == 26 || count == 27 || count == 29 || count == 28 || count == 30) {
                    icon1 = Bitmap.createScaledBitmap(icon1, x * 4 / 4, y * 4 / 4, true);
                    int ballOffsetY = icon1.getHeight() / 2;
                    int ballOffsetX = icon1.getWidth() / 2;
                    int ballPositionX = x / 2;
                    int ballPositionY = y / 2;
                    c.drawBitmap(icon1, ballPositionX - ballOffsetX, ballPositionY - ballOffsetY, mPaint);
                }

            } else {
                // This runs once after each reset of move by preferences, visibility or surface
                // changes.
                if (move == 0) {
                    acc = 0.2f;
                    angle = 0;
                    bgrScroll = 0;
                    dBgrY = 1;
                    icon1 = Bitmap.createScaledBitmap(icon1, x * 4 / 4, y * 4 / 4, true);

                    move = 1;
                }
                int ballOffsetY = icon1.getHeight() / 2;
                int ballOffsetX = icon1.getWidth() / 2;
                int ballPositionX = x / 2;
                int ballPositionY = y / 2;
                c.drawBitmap(icon1, ballPositionX - ballOffsetX, ballPositionY - ballOffsetY, mPaint);

                if (mTouchX > 0 && mTouchY > 0) {
                    x1 = mTouchX;
                    y1 = mTouchY;
                }
                dt = new Date();
                // Hand angles are in degrees clockwise from the bitmap's own orientation. For
                // 15:40 the hour hand gets 15 * 30 + 40 / 2 = 470, the same as 110. minutes / 2 is
                // integer division, so the hour hand moves in 1 degree steps every two minutes.
                // Minutes and seconds get 6 degrees each.
                float hours = dt.getHours();
                int minutes = dt.getMinutes();
                int seconds = dt.getSeconds();
                // The dial is centred on the surface and the hands rotate about the same point, so
                // all four bitmaps must be loaded.
                c.drawBitmap(mImg_Clock, mMaxX * 1 / 2 - (mImg_Clock.getWidth() / 2), mMaxY / 2 - (mImg_Clock.getHeight() / 2), mPaint);
                RotateBItmap(mImg_Hour, c, mMaxX * 1 / 2, mMaxY / 2, (int) (hours * 30 + minutes / 2));
                RotateBItmap(mImg_Minute, c, mMaxX * 1 / 2, mMaxY / 2, minutes * 6);
                RotateBItmap(mImg_Second, c, mMaxX * 1 / 2, mMaxY / 2, seconds * 6);


                try {
                    if (mTouchX > 0 && mTouchY > 0) {
                        x1 = mTouchX;
                        y1 = mTouchY;

                    }

                    if (mTouchX > 0 && mTouchY > 0) {
                        if (sound.equals("kiss1")) {

                        }
                    }
                } catch (Exception e) {

                }
            }
        }


    }


    static class ThreeDPoint {
        float x;
        float y;
        float z;
    }

    /**
     * startPoint and endPoint are indexes into the engine's point arrays.
     */
    static class ThreeDLine {
        int startPoint;
        int endPoint;
    }


}
