/*
 * Lets the user step through four clock faces over the saved background and save the one shown for
 * the live wallpaper. onCreate reads the saved background and clock names from the "cube2settings"
 * preferences, paints both layers and sets index from the clock name. left and right move index
 * and the front layer together. setwall writes the face and the background back and opens the
 * wallpaper preview. A banner ad follows the activity lifecycle, while an interstitial is loaded
 * at creation and shown, if ready, when the user presses back.
 */
package com.calsavia.islamic.clock.wallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Screen for previewing a clock face; index is the face shown, 0..3, mapped onto
 * drawables c1..c4.
 */
public class Clock extends Activity {
    FrameLayout upperfg;
    LinearLayout uppermain;
    int count=0;
    protected boolean _active = true;
    protected int _splashTime = 1000;
    String bg = "bg31" , clocks = "clock31" ;
    /**
     * Stays 0 (c1) when the saved clock name is not one of clock31..clock34.
     */
    int index = 0;
    ProgressDialog pDialog;
    private InterstitialAd mInterstitialAd;

    private AdView mAdView;
    AdRequest adRequest;

    /**
     * Acts only for the view with id imageview1, storing cam "1" and is false in the "cam"
     * preferences; any other id does nothing.
     */
    private View.OnClickListener onButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.imageview1) {
                SharedPreferences sprefs = getSharedPreferences("cam", MODE_PRIVATE);
                SharedPreferences.Editor editor = sprefs.edit();
                editor.putBoolean("is", false);
                editor.putString("cam", "1");
                editor.commit();
            }
        }
    };

    /**
     * Creates an interstitial bound to the ad unit id in the app_AD_intrestialid string resource;
     * it holds no ad until loadIntAdd runs.
     */
    private InterstitialAd createNewIntAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.app_AD_intrestialid));
        return interstitialAd;
    }

    /**
     * Loads into the current mInterstitialAd, so that field must already be set, as onCreate does.
     * The request marks one test device.
     */
    private void loadIntAdd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("DF2FD498EBE0FE44EDE7EA5C0897CC97").build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Leaving goes through the interstitial. If an ad has loaded, it is shown and the screen
     * finishes only when the ad closes; otherwise the screen finishes at once.
     */
    @Override
    public void onBackPressed() {
        // Each back press sets a new listener that replaces any earlier one, and only onAdClosed
        // acts.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int error) {
            }

            @Override
            public void onAdClosed() {
                // Starts loading the next ad before the screen finishes.
                loadIntAdd();
                finish();
            }
        });

        if(mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else {
            finish();
        }
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sun);

        mAdView = findViewById(R.id.ad_view);
        // One request is built and kept in a field; the listed test device ids make the ad service
        // serve test ads on those devices.
        adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("DF2FD498EBE0FE44EDE7EA5C0897CC97").addTestDevice("").addTestDevice("").build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        // Must come before loadIntAdd, which loads into this field.
        mInterstitialAd = createNewIntAd();
        loadIntAdd();
        uppermain = findViewById(R.id.yearbg);
        upperfg = findViewById(R.id.yearfg);
        // The same file and keys that setwall writes, so a saved choice is shown again on the next
        // launch.
        SharedPreferences backdata = getSharedPreferences("cube2settings", MODE_PRIVATE);




        // The defaults give n1 and c1 when nothing has been saved yet. A name that matches none of
        // the checks below leaves that layer with whatever the layout sets.
        bg =backdata.getString("set_background", "bg31");
        clocks =backdata.getString("set_clock", "clock31");

        // The background can't be changed on this screen, and setwall writes this bg value back.
        if(bg.equals("bg31"))
         uppermain.setBackgroundResource(R.drawable.n1) ;
        if(bg.equals("bg32"))
            uppermain.setBackgroundResource(R.drawable.n2) ;
        if(bg.equals("bg33"))
            uppermain.setBackgroundResource(R.drawable.n3) ;
        if(bg.equals("bg34"))
            uppermain.setBackgroundResource(R.drawable.n4) ;
        if(bg.equals("bg35"))
            uppermain.setBackgroundResource(R.drawable.n5) ;
        if(bg.equals("bg36"))
            uppermain.setBackgroundResource(R.drawable.n6) ;
        if(bg.equals("bg37"))
            uppermain.setBackgroundResource(R.drawable.n7) ;
        if(clocks.equals("clock31"))
            upperfg.setBackgroundResource(R.drawable.c1) ;
        if(clocks.equals("clock32"))
            upperfg.setBackgroundResource(R.drawable.c2) ;
        if(clocks.equals("clock33"))
            upperfg.setBackgroundResource(R.drawable.c3) ;
        if(clocks.equals("clock34"))
            upperfg.setBackgroundResource(R.drawable.c4) ;
        // The arrows and setwall go on from the face shown, clock3N being index N-1.
        if(clocks.matches("clock3[1-4]"))
            index = clocks.charAt(6) - '1';


	}

    /**
     * Shows the previous face by putting index two below the target and letting right add one.
     * From 2, index becomes 0 and right shows 1 (c2); from 0, it becomes 2 and right shows 3 (c4);
     * from 1, it becomes -1 and right shows 0 (c1).
     */
    public void left(View v){
        // Steps back one, wrapping from 0 to 3 (c4): right moves on one from the index before.
        index = (index == 0 ? 4 : index) - 2;
        right(v);
    }
    /**
     * Advances to the next face, so each index 0..3 shows c(index+1); from 3 it wraps to c1.
     */
    public void right(View v){

        // Index arrives here as -1..2 and leaves as 0..3, so one of the branches below always
        // matches.
        if(index<3) {
            index++;//right click
            // index == 0 is reached here only when left steps back from 1.
            if (index == 0) {
                upperfg.setBackgroundResource(R.drawable.c1);
            } else if (index == 1) {
                upperfg.setBackgroundResource(R.drawable.c2);
            } else if (index == 2) {
                upperfg.setBackgroundResource(R.drawable.c3);
            } else if (index == 3) {
                upperfg.setBackgroundResource(R.drawable.c4);
            }
        }


        else {

                // From 3 (c4), one more step wraps to the first face.
                index=0;
                upperfg.setBackgroundResource(R.drawable.c1) ;

        }
    }
    /**
     * Stores index as a decimal string under "pos", for example index 2 becomes "2", together with
     * is false; commit writes before returning.
     */
    public void send(View v) {
        SharedPreferences sprefs = getSharedPreferences("pos", MODE_PRIVATE);
        SharedPreferences.Editor editor = sprefs.edit();
        editor.putBoolean("is", false);
        editor.putString("pos", index+"");
        editor.commit();
    }

    /**
     * Asks for confirmation first: only Yes saves the face and the background and opens the
     * wallpaper screen, and No just closes the dialog.
     */
    public void setwall(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alert.setTitle("Do you want set this Clock as live wallpaper");
        // Setting Positive "Yes" Button
        alert.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Any failure while saving is swallowed, and the wallpaper screen is still
                        // opened below.
                        try {
                            SharedPreferences backdata = getSharedPreferences("cube2settings", MODE_PRIVATE);
                            SharedPreferences.Editor editor = backdata.edit();



                            // Turns the 0-based index into the 1-based name suffix, for example
                            // index 2 gives "clock33".
                            int clock = index+1;

                            // The sixteen names back31..back316 are saved as bg31 (n1). Any other
                            // name, bg31..bg37 included, is written back as onCreate read it.
                            if (bg.equals("back31") || bg.equals("back32") || bg.equals("back33") || bg.equals("back34") || bg.equals("back35") || bg.equals("back36") || bg.equals("back37") || bg.equals("back38") || bg.equals("back39") || bg.equals("back310") || bg.equals("back311") || bg.equals("back312") || bg.equals("back313") || bg.equals("back314") || bg.equals("back315") || bg.equals("back316")) {
                                editor.putString("set_background", "bg31");

                            } else {
                                editor.putString("set_background", bg);

                            }

                            // For example, index 3 saves "clock34", which onCreate later maps back
                            // to c4 and index 3.
                            editor.putString("set_clock", "clock3" + clock);


                            // commit writes synchronously, so both names are stored before the
                            // next step starts another activity.
                            editor.commit();



                        } catch (Exception e) {
                        }
                        Intent wallpaper = new Intent();
                        try {
                            // From Jelly Bean on, the change-live-wallpaper action can name a
                            // component, which opens SunWallpaper from this package straight in
                            // preview. Older versions only get the general chooser.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                wallpaper.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                                wallpaper.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Clock.class.getPackage().getName(), SunWallpaper.class.getCanonicalName()));
                                startActivityForResult(wallpaper, 0);

                                wallpaper.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                            } else {
                                try {
                                    Intent i = new Intent();
                                    i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                                    startActivity(i);
                                    // The toast appears only after the chooser has started; if
                                    // startActivity throws, the toast is skipped.
                                    Toast.makeText(getApplicationContext(), "Set Clock", Toast.LENGTH_SHORT).show();
                                } catch (ActivityNotFoundException e) {

                                }

                            }
                        } catch (Exception e) {
                            // The preview could not be opened, so the general chooser is offered
                            // instead.
                            try {
                                // If the chooser is missing too, the exception is caught and
                                // nothing opens.
                                startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
                            } catch (ActivityNotFoundException e2) {
                            }
                        }
                    }

                });
        // Setting Negative "NO" Button
        alert.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        // Showing Alert Message
        alert.show();
    }


    /**
     * Pauses the banner before the activity itself pauses.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity.
     */
    @Override
    public void onResume() {
        // Resumes the banner only after the activity has resumed, the reverse of onPause.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; the null check skips this when
        // ad_view was not found.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }


}
