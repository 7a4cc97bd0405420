package ads.callbacks;

import com.sytenia.shortvideoapp.adapter.VideoAdapter2;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoadedListenerAdapter implements UnifiedNativeAd.a_2 {
    public final VideoAdapter2.NativeAdViewHolder listener;

    public AdLoadedListenerAdapter(VideoAdapter2.NativeAdViewHolder holder) {
        listener = holder;
    }

    @Override
    public final void d(UnifiedNativeAd nativeAd) {
        // The holder is fixed at construction, so every loaded ad is bound to that same holder.
        listener.bindNativeAd(nativeAd);
    }
}
