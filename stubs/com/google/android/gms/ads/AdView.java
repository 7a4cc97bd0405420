// Stand-in for the AdMob SDK (not served here): a banner view that shows nothing and reports loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Reports loaded even if no unit id or size was set, where the SDK throws
        // IllegalStateException.
        AdRequest.report(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.l();
                }
            }
        });
    }
}
