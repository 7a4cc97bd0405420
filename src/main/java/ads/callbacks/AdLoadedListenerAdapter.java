/*
 * Passes each UnifiedNativeAd received through d to bindNativeAd on one NativeAdViewHolder fixed
 * at construction, so every ad reaching this listener binds into that same holder.
 */
package ads.callbacks;

import com.sytenia.shortvideoapp.adapter.VideoAdapter2;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoadedListenerAdapter implements UnifiedNativeAd.a_2 {
    public final VideoAdapter2.NativeAdViewHolder holder;

    public AdLoadedListenerAdapter(VideoAdapter2.NativeAdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void d(UnifiedNativeAd nativeAd) {
        holder.bindNativeAd(nativeAd);
    }
}
