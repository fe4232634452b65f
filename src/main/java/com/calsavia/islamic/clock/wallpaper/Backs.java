/*
 * Lets the user step through seven background images over the saved clock face and save the one
 * shown for the live wallpaper. onCreate reads the saved background and clock names from the
 * "cube2settings" preferences, paints both layers and sets index from the background name. left
 * and right then move index and the back layer together. setwall writes index back as a background
 * name and opens the wallpaper preview. send stores index on its own in the "pos" preferences, and
 * a banner ad is loaded at creation and follows the activity's pause, resume and destroy.
 */
package com.calsavia.islamic.clock.wallpaper;

import android.app.Activity;
import android.app.AlertDialog;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Screen for previewing a background choice; index is the background shown, 0..6,
 * mapped onto drawables n1..n7.
 */
public class Backs extends Activity {
    FrameLayout upperfg;
    LinearLayout uppermain;
    int count=0;
    protected boolean _active = true;
    protected int _splashTime = 1000;
    String bg = "bg31" , clocks = "clock31" ;
    /**
     * Stays 0 (n1) when the saved background name is not one of bg31..bg37.
     */
    int index = 0;
    private AdView mAdView;
    AdRequest adRequest;
    private InterstitialAd mInterstitialAd;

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

        uppermain = findViewById(R.id.yearbg);
        upperfg = findViewById(R.id.yearfg);
        // The same file and keys that setwall writes, so a saved choice is shown again on the next
        // launch.
        SharedPreferences backdata = getSharedPreferences("cube2settings", MODE_PRIVATE);

        // The defaults give n1 and c1 when nothing has been saved yet. A name that matches none of
        // the checks below leaves that layer with whatever the layout sets.
        bg =backdata.getString("set_background", "bg31");
        clocks =backdata.getString("set_clock", "clock31");


        // These names must match what setwall writes, "bg3" plus index+1, so bg31..bg37 pair with
        // n1..n7.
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
        // Only clock31..clock34 set the front layer to c1..c4, and nothing else on this screen
        // changes it afterwards.
        if(clocks.equals("clock31"))
            upperfg.setBackgroundResource(R.drawable.c1) ;
        if(clocks.equals("clock32"))
            upperfg.setBackgroundResource(R.drawable.c2) ;
        if(clocks.equals("clock33"))
            upperfg.setBackgroundResource(R.drawable.c3) ;
        if(clocks.equals("clock34"))
            upperfg.setBackgroundResource(R.drawable.c4) ;
        // The arrows and setwall go on from the background shown, bg3N being index N-1.
        if(bg.matches("bg3[1-7]"))
            index = bg.charAt(3) - '1';


	}

    /**
     * Shows the previous background by putting index two below the target and letting right add
     * one back.
     */
    public void left(View v){
        // Steps back one, wrapping from 0 to 6 (n7): right moves on one from the index before.
        index = (index == 0 ? 7 : index) - 2;
        // Worked cases: from 3, index becomes 1 and right shows 2 (n3); from 0, it becomes 5 and
        // right shows 6 (n7); from 1, it becomes -1 and right shows 0 (n1).
        right(v);
    }
    /**
     * Advances to the next background, so each index 0..6 shows drawable n(index+1); past 6 it
     * wraps.
     */
    public void right(View v){

        // Index arrives here as -1..5 and leaves as 0..6, so one of the branches below always
        // matches.
        if(index<6) {
            index++;//right click
            // index == 0 is reached here only when left steps back from 1.
            if (index == 0) {
                uppermain.setBackgroundResource(R.drawable.n1);
            } else if (index == 1) {
                uppermain.setBackgroundResource(R.drawable.n2);
            } else if (index == 2) {
                uppermain.setBackgroundResource(R.drawable.n3);
            } else if (index == 3) {
                uppermain.setBackgroundResource(R.drawable.n4);
            } else if (index == 4) {
                uppermain.setBackgroundResource(R.drawable.n5);
            } else if (index == 5) {
                uppermain.setBackgroundResource(R.drawable.n6);
            }
            else if (index == 6) {
                uppermain.setBackgroundResource(R.drawable.n7);
            }
        }


        else {

                // From 6 (n7), one more step wraps to the first background.
                index=0;
                uppermain.setBackgroundResource(R.drawable.n1) ;

        }
    }
    /**
     * Stores index as a decimal string under "pos", for example index 4 becomes "4", together with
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
     * Asks for confirmation first: only Yes saves and opens the wallpaper screen, and No just
     * closes the dialog.
     */
    public void setwall(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alert.setTitle("Do you want set this background as live wallpaper");
        // Setting Positive "Yes" Button
        alert.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Any failure while saving is swallowed, and the wallpaper screen is still
                        // opened below.
                        try {
                            SharedPreferences backdata = getSharedPreferences("cube2settings", MODE_PRIVATE);
                            SharedPreferences.Editor editor = backdata.edit();




                            // Saves the shown index as a background name: index 3 gives
                            // "bg34", which onCreate maps to n4.
                            editor.putString("set_background", "bg3" + (index + 1));
                            // commit writes synchronously, so the new name is stored before the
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
                                wallpaper.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Backs.class.getPackage().getName(), SunWallpaper.class.getCanonicalName()));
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
