/*
 * Passes a UnifiedNativeAd received through d to displayNativeAd on the MainActivity captured at
 * construction; the listener holds only that activity reference.
 */
package ui.listeners;

import com.sytenia.shortvideoapp.activity.MainActivity;

public final class MainAdLoadedListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.a_2 {

    public final MainActivity mainActivity;

    public MainAdLoadedListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public final void d(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
        mainActivity.displayNativeAd(nativeAd);
    }
}
