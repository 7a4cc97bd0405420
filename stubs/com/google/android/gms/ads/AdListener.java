// Stand-in for the AdMob SDK (not served here): an ad listener whose callbacks do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void f() {
    }

    public void h() {
    }

    public void j() {
    }

    public void k() {
    }

    /**
     * Reported when an ad has loaded.
     */
    public void l() {
    }

    public void m() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
