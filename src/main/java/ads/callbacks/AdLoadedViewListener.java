/*
 * Forwards a UnifiedNativeAd received through d to showNativeAd on the adapter, together with the
 * view captured at construction, so the ad goes into that view.
 */
package ads.callbacks;

import android.view.View;

import com.sytenia.shortvideoapp.adapter.VideoAdapter2;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoadedViewListener implements UnifiedNativeAd.a_2 {
    public final VideoAdapter2 adapter;
    public final View view;

    public AdLoadedViewListener(VideoAdapter2 adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final void d(UnifiedNativeAd nativeAd) {
        adapter.showNativeAd(view, nativeAd);
    }
}
