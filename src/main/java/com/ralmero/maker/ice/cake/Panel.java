/*
 * Runs the cake-eating screen. The constructor loads a background and the cake image named by
 * Settings.EatingBg from files on external storage, then copies the cake into an offscreen bitmap.
 * Each finger lift outside the two buttons cuts a bite out of that bitmap. doDraw layers the
 * background, the bitten cake, and the rate and menu buttons. The SurfaceHolder callbacks start a
 * fresh ViewThread when the surface appears and tell it to stop when the surface goes. Button
 * sizes and positions come from getX and getY, which map a 540 by 960 layout onto the real
 * display.
 */
package com.ralmero.maker.ice.cake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

public class Panel extends SurfaceView implements SurfaceHolder.Callback {
    /** Handle to the context this view runs in. */
    private Context contextt;

    /** The thread that actually draws the animation */
    private ViewThread mThread;

    /**
     * result holds the cake as it is eaten, and each bite is drawn into it through the canvas
     * field. bgr, Rateus and Menu are only drawn, never changed after construction.
     */
    Bitmap result, bgr, Rateus, Menu;
    MediaPlayer EatSound;
    private Bitmap mask;
    private Canvas canvas;
    private Paint p;
    /**
     * The last touch position from a down or move event, starting off-screen at -100.
     */
    int X = -100, Y = -100, count = 0;
    Paint paint;

    public Panel(Context context) {
        super(context);

        // register our interest in hearing about changes to our surface
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);

        // create thread only; it's started in surfaceCreated()
        mThread = new ViewThread(this);
        this.contextt = context;
        // The eat sound is created once and replayed with start() on every bite.
        EatSound = MediaPlayer.create(context, R.raw.eat);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 keeps an alpha channel, which the bite compositing needs.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The file name is the fixed prefix plus Settings.MainBg, so that field must be set before
        // this view is built.
        bgr = BitmapFactory.decodeFile("/mnt/sdcard/TempIceCakes/icecake"
                + Settings.MainBg, options);
        Rateus = BitmapFactory.decodeResource(getResources(), R.drawable.rate);
        // On a 1080 by 1920 display, getX(100) is 200 and getY(100) is 200, so each button is 200
        // by 200 pixels.
        Rateus = Bitmap.createScaledBitmap(Rateus, getX(100), getY(100), true);
        Menu = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
        Menu = Bitmap.createScaledBitmap(Menu, getX(100), getY(100), true);
        // The background is scaled to Settings.CameraWidth by CameraHeight (540 by 960 as
        // initialised), not to the screen size.
        this.bgr = Bitmap.createScaledBitmap(this.bgr, Settings.CameraWidth,
                Settings.CameraHeight, true);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setColor(Color.TRANSPARENT);
        paint.setAlpha(0);
        canvas = new Canvas();

        // The cake is decoded with the same options and is drawn once, at 0,0, into result below.
        Bitmap mainImage = BitmapFactory.decodeFile("/mnt/sdcard/TempIceCakes/icecake"
                + Settings.EatingBg, options);
        mask = BitmapFactory.decodeResource(getResources(), R.drawable.image2);
        // The bite shape is 90 layout units square, so it is 180 by 180 pixels on a 1080 wide
        // screen.
        mask = Bitmap.createScaledBitmap(mask, getX(90), getY(90), true);
        // result is blank and transparent until the cake image is drawn into it. Bites then change
        // only this bitmap.
        result = Bitmap.createBitmap(Settings.CameraWidth, Settings.CameraHeight, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(result);
        p = new Paint();
        // With filtering off, the mask's edges are copied without smoothing when a bite is drawn.
        p.setFilterBitmap(false);

        // From here on, the canvas field stays bound to result, so onTouchEvent draws bites
        // straight into it.
        canvas.drawBitmap(mainImage, 0, 0, p);

        Toast.makeText(contextt, "Tap to Eat...", Toast.LENGTH_SHORT).show();
    }

    /**
     * Draws the background, the partly eaten cake and the rate and menu buttons.
     */
    public void doDraw(Canvas canvas) {
        canvas.drawBitmap(this.bgr, 0, 0, null);
        canvas.drawBitmap(this.result, 0, 0, null);
        canvas.drawBitmap(this.Rateus, getX(30), getY(70), null);
        canvas.drawBitmap(this.Menu, getX(400), getY(70), null);
        Log.e("draw", "Drawing");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_UP acts. Down and move only record X and Y. The method always returns true,
        // so this view receives the rest of each gesture.
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP: {
            // The hit tests use strict inequalities on the same scaled rectangles that doDraw
            // uses. A lift exactly on a button's edge therefore counts as a bite.
            if (event.getX() > getX(30)
                    && event.getX() < getX(30) + Rateus.getWidth()
                    && event.getY() > getY(70)
                    && event.getY() < getY(70) + Rateus.getHeight()) {
                // The URI opens this app's own package page in the store app through ACTION_VIEW.
                final String appName = contextt.getPackageName();
                String url = "market://details?id=" + appName; 
                final Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                contextt.startActivity(i);

                FlurryAgent.logEvent("Rate Clicked");

            } else if (event.getX() > getX(400)
                    && event.getX() < getX(400) + Menu.getWidth()
                    && event.getY() > getY(70)
                    && event.getY() < getY(70) + Menu.getHeight()) {
                ((Activity) contextt).finish();
                // The context must be an Activity, or the cast above throws. The activity is
                // finished before the menu activity is started.
                contextt.startActivity(new Intent(contextt, MenuActivity.class));
                FlurryAgent.logEvent("Restated Game");

            } else {
                // cut a bite out of the cake where the finger was lifted
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                // The bite is centred on the lift point; with a 180 pixel mask, a lift at 300
                // draws from 210. Inside the mask's rectangle, DST_IN keeps result only where the
                // mask is opaque. Touch coordinates are used directly as pixels in result.
                canvas.drawBitmap(mask, event.getX() - mask.getWidth() / 2,
                        event.getY() - mask.getHeight() / 2, p);
                // The mode is reset so that later draws with p copy pixels normally.
                p.setXfermode(null);
                Log.e("touch", "UP");
                FlurryAgent.logEvent("Eating Cake");
                // start() can throw IllegalStateException if the player is in the wrong state. The
                // exception is caught so the tap still counts.
                if (Settings.SoundsEnable) {
                    try {
                        EatSound.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

            break;
        // A press only remembers its position. Buttons and bites wait for the lift.
        case MotionEvent.ACTION_DOWN: {

            this.X = (int) event.getX();
            this.Y = (int) event.getY();

        }

            break;

        // Move updates X and Y and requests a redraw, then continues into default.
        case MotionEvent.ACTION_MOVE: {
            this.X = (int) event.getX();
            this.Y = (int) event.getY();

            invalidate();
        }

        default:
            break;
        }
        return true;
    }

    /* Callback invoked when the surface dimensions change. */
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {

    }

    /* Callback invoked when the Surface has been created and is ready to be used. */
    public void surfaceCreated(SurfaceHolder holder) {

        // A Java thread cannot be started twice, so a new ViewThread replaces any finished one.
        // The thread built in the constructor is itself replaced here on first creation.
        if (!mThread.isAlive()) {
            mThread = new ViewThread(this);
            mThread.setRunning(true);
            mThread.start();
        }
    }

    /* Callback invoked when the Surface has been destroyed and must no longer be touched.
     * WARNING: after this method returns, the Surface/Canvas must never be touched again! */
    public void surfaceDestroyed(SurfaceHolder holder) {

        // Only the running flag is cleared. This method returns without waiting for the thread.
        if (mThread.isAlive()) {
            mThread.setRunning(false);

        }
    }

    /** Scales an x position given for a 540 wide layout to the screen width. */
    public int getX(float x) {
        // The value is turned into a fraction of 540 and then multiplied by the display width. For
        // example, 400 on a 720 wide screen gives about 74.07 percent, which is 533.
        float percentX = x * 100 / 540;
        return (int) (percentX / 100 * getScreenWidth());
    }

    private float getScreenWidth() {
        WindowManager wm = (WindowManager) contextt
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

    /** Scales a y position given for a 960 high layout to the screen height. */
    public int getY(float y) {
        // Works like getX over a 960 high layout. For example, 70 on a 1280 high screen gives
        // about 7.29 percent, which is 93.
        float percentY = y * 100 / 960;
        return (int) (percentY / 100 * getScreenHeight());
    }

    private float getScreenHeight() {
        WindowManager wm = (WindowManager) contextt
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getHeight();
    }

}
