/*
 * Hands a UnifiedNativeAd received through d to releaseNativeAd on the VideoAdapter2 given at
 * construction; it keeps no state beyond that adapter reference.
 */
package ads.callbacks;

import com.sytenia.shortvideoapp.adapter.VideoAdapter2;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoadedCallbackListener implements UnifiedNativeAd.a_2 {
    public final VideoAdapter2 callback;

    public AdLoadedCallbackListener(VideoAdapter2 callback) {
        this.callback = callback;
    }

    @Override
    public final void d(UnifiedNativeAd nativeAd) {
        callback.releaseNativeAd(nativeAd);
    }
}
