// Stand-in for the AdMob SDK (not served here): a native ad with a headline only.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class UnifiedNativeAd {
    private final String headline;
    public boolean destroyed;

    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    /**
     * Destroys the ad.
     */
    public void a() {
        destroyed = true;
    }

    /**
     * The body text: none.
     */
    public String c() {
        return null;
    }

    /**
     * The call to action: none.
     */
    public String d() {
        return null;
    }

    /**
     * The headline.
     */
    public String e() {
        return headline;
    }

    /**
     * The icon: none.
     */
    public Image f() {
        return null;
    }

    public abstract static class Image {
        public abstract Drawable a();
    }

    /**
     * Hears of each native ad that has loaded.
     */
    public interface a_2 {
        void d(UnifiedNativeAd nativeAd);
    }
}
