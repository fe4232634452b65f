/*
 * Shows a privacy consent screen on the first run and a timed splash on later runs, then moves on
 * to Selection. Acceptance is kept as the appprivacy flag in preferences named after the package.
 * With the flag set, onCreate leaves the consent layout hidden and starts a four-second timer.
 * Without it, the layout is shown, and tapping letsGo saves the flag, opens Selection and
 * finishes.
 */
package com.calsavia.islamic.clock.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FlashScreen extends Activity {

    RelativeLayout mainLayout , mainImage ;
    ImageView ivimage, img ,letsStart;
    TextView sampleText;
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sampleText = findViewById(R.id.sampleText);
        SharedPreferences share = getSharedPreferences(getPackageName(),
                MODE_PRIVATE);
        letsStart = findViewById(R.id.letsGo);
        mainLayout = findViewById(R.id.mainLayout);
        mainImage = findViewById(R.id.mainImage);
        // Hidden before the saved flag is checked, so returning users never see the consent
        // layout.
        mainLayout.setVisibility(View.GONE);
        // LinkMovementMethod makes the link in the HTML text open when tapped.
        sampleText.setMovementMethod(LinkMovementMethod.getInstance());
        sampleText.setText(Html
                .fromHtml("By continuing \"I\" accept <a href='http://apppublisher.example/photography/privacy-policy.html'> Privacy Policy</a>"));
        sampleText.setLinkTextColor(Color.parseColor("#FFFFFF"));

        if (share.getBoolean("appprivacy", false)) {
            runMainThread();
        }else {
            mainLayout.setVisibility(View.VISIBLE);
        }

        letsStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences share = getSharedPreferences(getPackageName(),
                        MODE_PRIVATE);
                SharedPreferences.Editor edit = share.edit();
                edit.putBoolean("appprivacy", true);
                // commit writes before Selection starts, so the next launch skips straight to the
                // timed splash.
                edit.commit();
                startActivity(new Intent(FlashScreen.this, Selection.class));
                finish();
            }
        });
    }

    /**
     * The wait runs on its own thread so the UI thread stays free. The finally block runs even
     * when the sleep is interrupted, so the screen still moves on.
     */
    private void runMainThread() {
        Thread timerThread;
        timerThread = new Thread() {
            public void run() {
                try {
                    sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                finally {
                    Intent mainIntent = new Intent(FlashScreen.this,
                            Selection.class);
                    // Back during the splash finishes this screen, and then Selection is not opened.
                    if (!isFinishing())
                        startActivity(mainIntent);
                    finish();
                }
            }
        };
        timerThread.start();

    }

}
