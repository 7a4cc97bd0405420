// Stand-in for ExoPlayer 2.11 (not served here; a renderer): a player that decodes nothing. Preparing reports buffering (2) then ready (3) to its listeners
// on the main thread; play-when-ready is kept and reported; release ends it (1, idle).
package c.b.b.b;

import android.os.Handler;
import android.os.Looper;

import c.b.b.b.l1.p;

import java.util.ArrayList;

public class a1 implements r0 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<r0.a_2> listeners = new ArrayList<>();
    private boolean playWhenReady;
    public int state = 1;
    public p mediaSource;
    public int windowIndex;
    public long positionMs;

    public void D0(r0.a_2 listener) {
        listeners.add(listener);
    }

    public void M0(r0.a_2 listener) {
        listeners.remove(listener);
    }

    /**
     * Prepares the media source.
     */
    public void U(p mediaSource) {
        V(mediaSource, true, true);
    }

    /**
     * Ignores both reset flags and loads nothing, so ready always follows buffering; ExoPlayer
     * reaches ready only once media loads, and may fail or end (4).
     */
    public void V(p mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        handler.post(new Runnable() {
            @Override
            public void run() {
                setState(2);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == 2) {
                    setState(3);
                }
            }
        });
    }

    /**
     * Releases the player.
     */
    public void W() {
        state = 1;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    public void n0(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            setState(state);
        }
    }

    public void s0(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    public boolean u0() {
        return playWhenReady;
    }

    private void setState(int state) {
        this.state = state;
        for (r0.a_2 listener : new ArrayList<>(listeners)) {
            listener.e(playWhenReady, state);
        }
    }
}
