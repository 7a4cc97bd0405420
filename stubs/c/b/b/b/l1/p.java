// Stand-in for ExoPlayer 2.11 (not served here; a renderer): a media source that plays one URI.
package c.b.b.b.l1;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.l;

/**
 * Only holds the URI and factory; ExoPlayer's source loads and extracts the media once prepared.
 */
public class p {
    public final Uri uri;
    public final l.a_2 dataSourceFactory;

    public p(Uri uri, l.a_2 dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public static class b_2 {
        private final l.a_2 dataSourceFactory;

        public b_2(l.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * Makes the media source of a URI.
         */
        public p a(Uri uri) {
            return new p(uri, dataSourceFactory);
        }
    }
}
