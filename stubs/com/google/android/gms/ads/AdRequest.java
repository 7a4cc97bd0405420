// Stand-in for the AdMob SDK (not served here): an ad request; it carries nothing to a server.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    /**
     * Runs a load's report on the main thread after the caller has returned, as the SDK does.
     */
    static void report(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class Builder {
        public Builder c(String testDevice) {
            // Ignores the device id, which the SDK would mark for test ads.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
