// Stand-in for ExoPlayer 2.11 (not served here; a renderer): makes players.
package c.b.b.b;

import android.content.Context;

import c.b.b.b.n1.c_2;

public final class b0 {
    public static a1 a(Context context, z renderersFactory, c_2 trackSelector, x loadControl) {
        // Ignores every argument and always returns a new idle player.
        return new a1();
    }
}
