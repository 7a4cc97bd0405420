// Stand-in for ExoPlayer 2.11 (not served here; a renderer): its utilities.
package c.b.b.b.o1;

import android.content.Context;

public final class h0 {
    /**
     * The user agent that the player's requests send.
     */
    public static String N(Context context, String applicationName) {
        // Returns the name unchanged; ExoPlayer appends version and platform details.
        return applicationName;
    }
}
