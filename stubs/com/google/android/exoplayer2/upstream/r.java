// Stand-in for ExoPlayer 2.11 (not served here; a renderer): makes data sources that read files and HTTP.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class r implements l.a_2 {
    public final String userAgent;

    public r(Context context, String userAgent) {
        this.userAgent = userAgent;
    }

    public r(Context context, String userAgent, Object listener) {
        this(context, userAgent);
    }
}
