// Stand-in for the AdMob SDK (not served here): an interstitial that reports loaded and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdRequest.report(new Runnable() {
            @Override
            public void run() {
                // Stays true after showing and a load never fails; in the SDK a shown ad stops
                // counting as loaded.
                loaded = true;
                if (adListener != null) {
                    adListener.l();
                }
            }
        });
    }

    /**
     * Whether the ad has loaded.
     */
    public boolean b() {
        return loaded;
    }

    /**
     * Shows the ad: the stand-in has nothing to show.
     */
    public void i() {
    }
}
