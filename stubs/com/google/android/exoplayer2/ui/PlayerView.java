// Stand-in for ExoPlayer 2.11 (not served here; a renderer): the view that shows a player; it draws nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.b.b.b.a1;

public class PlayerView extends FrameLayout {
    public a1 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(a1 player) {
        // Only stores the player; no video surface or controls are attached.
        this.player = player;
    }
}
