// Stand-in for ExoPlayer 2.11 (not served here; a renderer): the renderers factory.
package c.b.b.b;

import android.content.Context;

public class z {
    /**
     * Ignores the context.
     */
    public z(Context context) {
    }
}
