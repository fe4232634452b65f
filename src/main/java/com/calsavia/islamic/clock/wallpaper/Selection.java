/*
 * An Android activity that serves as the app's main menu: it shows banner and interstitial ads,
 * animates two images on start, lets the user step through a background index, stores that index,
 * and applies the clock as a live wallpaper. The index field is the shared state: right advances
 * and wraps it, send writes it to the "pos" preferences, and setwall turns it into a
 * "set_background" value before opening the system live wallpaper screen. Pressing back opens a
 * dialog listing other apps with exit, cancel and rate buttons, instead of closing at once. Other
 * buttons open the Backs and Clock activities, and Backs waits behind an interstitial when one is
 * loaded.
 */
package com.calsavia.islamic.clock.wallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Selection extends Activity {
	int counter = 0;
	final Context context = this;
	ImageView img1, img2;
	static Animation leftAnim, rightAnim;
	public Animation zoomin;
	public Animation zoomout;
	GridView mGrid1;
	protected boolean _active = true;
	protected int _splashTime = 1000;
	LinearLayout uppermain;
	FrameLayout upperfg;
	/**
	 * Position shared by right, send and setwall; right keeps it between 0 and 28, wrapping back
	 * to 0 after 28.
	 */
	int index = 0;
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;
	AdRequest adRequest;

	/**
	 * Builds an interstitial with the unit id from resources; it is not loaded here, so loadIntAdd
	 * must run before it can be shown.
	 */
	private InterstitialAd createNewIntAd() {
		InterstitialAd ad = new InterstitialAd(this);
		ad.setAdUnitId(getString(R.string.app_AD_intrestialid));
		return ad;
	}

	/**
	 * Requests a fresh interstitial into mInterstitialAd, which must already be set by
	 * createNewIntAd or this throws a NullPointerException. It runs once in onCreate and again
	 * each time an ad is closed, so the next visit to Backs has a new ad to show.
	 */
	private void loadIntAdd() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				"DF2FD498EBE0FE44EDE7EA5C0897CC97").build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Back does not finish the activity directly; only the dialog's exit button calls finish.
	 */
	@Override
	public void onBackPressed() {
		showDailog();

	}

	/**
	 * Tries the store app's market: URI first; if no activity handles it, startActivity throws and
	 * the catch retries with the web page for the same package. If neither can be handled, the
	 * second startActivity throws out of this method.
	 */
	public void searchonPlay(String packageName) {
		Intent intent = null;
		try {
			String str = "market://details?id=" + packageName;
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(str));
			startActivity(intent);

		} catch (Exception e) {
			String str = "https://play.google.com/store/apps/details?id="
					+ packageName;
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(str));
			startActivity(intent);
		}
	}

	/**
	 * crossapps, crossicons and packages are parallel: entry i of each describes the same app,
	 * since showDailog passes the first two to the grid adapter and looks up packages by the
	 * clicked position. They must keep the same length and order.
	 */
	String[] crossapps = { "Mobile Number Distance Tracker",
			"Mobile Number Tracker On Map", "Peacock Photo Frames",
			"Garden Photo Frames" };

	int[] crossicons = { R.drawable.b1, R.drawable.b2, R.drawable.b3,
			R.drawable.b4 };
	String[] packages = { "com.calsavia.mobilenumberdistancetracker",
			"com.calsavia.mobilenumbertrackeronmap",
			"com.calsavia.peacock.photoframes",
			"com.calsavia.garden.photoframes" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay above
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selection);
		/* Ad google */

		mAdView = findViewById(R.id.ad_view);

		// Kept in a field but only used for the banner; the interstitial builds its own request in
		// loadIntAdd.
		adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("DF2FD498EBE0FE44EDE7EA5C0897CC97")
				.addTestDevice("").addTestDevice("").build();
		mAdView.loadAd(adRequest);

		// The interstitial is created before loadIntAdd because that method loads into this field.
		mInterstitialAd = createNewIntAd();
		loadIntAdd();

		img1 = findViewById(R.id.imageview1);
		img2 = findViewById(R.id.imageview2);
		// Both animations are held in static fields, so each onCreate replaces them and every
		// instance shares the latest ones.
		leftAnim = AnimationUtils.loadAnimation(this, R.anim.leftanim);
		rightAnim = AnimationUtils.loadAnimation(this, R.anim.rightanim);

		img1.startAnimation(leftAnim);

		img2.startAnimation(rightAnim);
		// These two views receive the first background pair (n1, c1) when right wraps the index.
		uppermain = findViewById(R.id.yearbg);
		upperfg = findViewById(R.id.yearfg);
	}

	private View.OnClickListener onButtonClick = new View.OnClickListener() {

		public void onClick(View v) {

			if (v.getId() == R.id.imageview1) {
				SharedPreferences pref;
				SharedPreferences.Editor editor;

				pref = getSharedPreferences("cam", MODE_PRIVATE);
				editor = pref.edit();

				editor.putBoolean("is", false);
				editor.putString("cam", "1");

				editor.commit();

			}

		}
	};

	public void right(View view) {
		// index cycles through 0..28. The index == 0 branch inside can never run because index has
		// just been incremented from at least 0. Only the wrap-around branch resets the
		// backgrounds.
		if (index < 28) {
			index++;
			if (index == 0) {
				uppermain.setBackgroundResource(R.drawable.n1);
				upperfg.setBackgroundResource(R.drawable.c1);
			}

		} else {
			index = 0;
			uppermain.setBackgroundResource(R.drawable.n1);
			upperfg.setBackgroundResource(R.drawable.c1);
		}
	}

	public void left(View view) {
	}

	public void send(View view) {
		SharedPreferences pref;
		SharedPreferences.Editor editor;

		pref = getSharedPreferences("pos", MODE_PRIVATE);
		editor = pref.edit();

		editor.putBoolean("is", false);
		// index is stored as a decimal string, e.g. 5 becomes "5". The "is" flag is reset to false
		// on each send.
		editor.putString("pos", index + "");

		editor.commit();
	}

	public void setwall(View view) {
		// Asks for confirmation first; only Yes saves the background choice and opens the
		// wallpaper screen, while No just closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(Selection.this);
		builder.setTitle("Do you want set this Clock as live wallpaper");
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// A failure while saving the preference is swallowed so the wallpaper
							// screen still opens.
							SharedPreferences.Editor editor = getSharedPreferences(
									"cube2settings",
									Context.MODE_PRIVATE).edit();
							// The stored value is one-based while index is zero-based, so index 0
							// writes "back31" and index 28 writes "back329".
							editor.putString("set_background", "back3"
									+ (index + 1));
							editor.commit();

						} catch (Exception e) {
						}
						Intent intent = new Intent();

						try {
							// From Jelly Bean on, the branch names this app's SunWallpaper service
							// directly, so the system opens its preview. Older versions only get
							// the generic chooser plus a toast.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

								intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
								intent.putExtra(
										WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
										new ComponentName(
												Selection.class.getPackage()
														.getName(),
												SunWallpaper.class
														.getCanonicalName()));
								startActivityForResult(intent, 0);
								intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

							} else {
								try {
									intent = new Intent();
									intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
									startActivity(intent);
									Toast.makeText(getApplicationContext(),
											"Set Clock", Toast.LENGTH_SHORT)
											.show();
								} catch (ActivityNotFoundException e) {
								}
							}
						} catch (Exception e) {
							// The preview could not be opened, so the general chooser is offered instead.
							try {
								startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
							} catch (ActivityNotFoundException e2) {
							}
						}
					}
				});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.show();
	}

	public void bgs(View view) {
		// A new listener replaces the old one on each call, so with an ad loaded, Backs opens from
		// onAdClosed only after the user dismisses the ad, and the next interstitial starts
		// loading at that moment. When no ad has loaded yet, the else branch opens Backs straight
		// away.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdClosed() {
				loadIntAdd();
				Intent i = new Intent().setClass(Selection.this, Backs.class);
				startActivity(i);
			}

		});
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			Intent i = new Intent().setClass(Selection.this, Backs.class);
			startActivity(i);
		}

	}

	public void clocks(View view) {

		Intent i = new Intent().setClass(Selection.this, Clock.class);
		startActivity(i);
	}

	/**
	 * Builds a fresh dialog each time back is pressed. Grid taps open the store page of the
	 * matching package; exit dismisses the dialog and finishes the activity, cancel only
	 * dismisses, and rate opens this app's own store page.
	 */
	public void showDailog() {
		final Dialog dialog = new Dialog(Selection.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up);
		final GridView gridView = dialog.findViewById(R.id.grid);
		CustomGridAdapter gridadapter = new CustomGridAdapter(Selection.this,
				crossapps, crossicons);
		gridView.setOnItemClickListener(new GridView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position is the tapped grid cell, which is a valid index into packages as long
				// as packages is as long as crossapps.
				searchonPlay(packages[position]);
			}
		});
		gridView.setAdapter(gridadapter);
		Button dialogButtonQui = dialog
				.findViewById(R.id.exitBtn);
		dialogButtonQui.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Selection.this.finish();
			}
		});

		// if button is clicked, close the custom dialog
		Button dialogButtonCan = dialog
				.findViewById(R.id.cancelBtn);
		dialogButtonCan.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button dialogButtonRat = dialog.findViewById(R.id.rateme);
		dialogButtonRat.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getPackageName gives this app's own package, so the store opens on its listing.
				searchonPlay(getPackageName());
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void onPause() {
		// The banner is paused before super.onPause and resumed after super.onResume, so it
		// follows the activity's lifecycle order; the null checks skip a banner that was never
		// found.
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	@Override
	public void onDestroy() {
		// Destroying the banner before super.onDestroy releases it while the activity still
		// exists.
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}
}
