/*
 * Converts the dp value to pixels once, using the screen density, and gives every item that offset
 * on all four sides.
 */
package com.sytenia.shortvideoapp.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same space, given in dp, around every item.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(Context context, int dp) {
        // For example, 4 dp at density 2.625 gives 10.5, which the cast cuts to 10 px. The offsets
        // of two neighbours add up, so items sit 20 px apart but only 10 px from the list's edge.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
