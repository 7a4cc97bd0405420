// Stand-in for the AdMob SDK (not served here): loads a plain native ad whose headline is its ad unit id.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest adRequest) {
        // Never fetches and never fails, so each load gives one new ad and then the loaded
        // callback; the SDK may report a failed load instead.
        AdRequest.report(new Runnable() {
            @Override
            public void run() {
                if (builder.loadedListener != null) {
                    builder.loadedListener.d(new UnifiedNativeAd(builder.adUnitId));
                }
                if (builder.adListener != null) {
                    builder.adListener.l();
                }
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.a_2 loadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder e(UnifiedNativeAd.a_2 loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
