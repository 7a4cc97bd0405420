/*
 * Shows a full-screen splash layout, requests an interstitial ad when created, and moves on to
 * MainActivity from the ad listener's callbacks. onAdFailedToLoad starts MainActivity and finishes
 * this activity. l() does the same, but first calls i() on the ad when b() returns true and
 * isPaused is false. The lifecycle overrides keep isPaused false only between onCreate or onResume
 * and the next onPause, onStop or onDestroy.
 */
package com.sytenia.shortvideoapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.sytenia.shortvideoapp.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public Boolean isPaused;

    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);

        // The ad unit id comes from a string resource.
        interstitialAd.setAdUnitId(getResources().getString(R.string.splash_interstial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void f() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // If no ad loads, the app goes straight on; finish() takes the splash off the back
                // stack so Back from MainActivity does not return here.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void k() {
            }

            @Override
            public void l() {

                // MainActivity is started before the ad check, so navigation happens whether or
                // not i() is reached, and any exception from that check is swallowed.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                try {
                    // Show the ad only while the activity is still in the foreground
                    if (interstitialAd != null && interstitialAd.b() && !isPaused) {
                        interstitialAd.i();
                    }
                } catch (Exception ignored) {
                }
                finish();
            }

            @Override
            public void m() {

            }
        });
    }

    /**
     * The empty override ignores Back, so the splash leaves only through the listener paths that
     * call finish().
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_spalsh_screen);

        // Set before loadInterstitialAd so the Boolean has a value when the listener unboxes it in
        // !isPaused.
        this.isPaused = false;

        loadInterstitialAd();
    }

    @Override
    public void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onStop();
        this.isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isPaused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isPaused = true;
    }
}
