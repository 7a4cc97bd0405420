// Stand-in for the AdMob SDK (not served here): the size of a banner in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize a(Context context, int width) {
        // Keeps the width only; no height is worked out.
        return new AdSize(width);
    }
}
