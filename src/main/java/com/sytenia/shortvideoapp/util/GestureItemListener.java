/*
 * Feeds each touch over an item into one GestureDetector. A tap's up event makes the detector
 * return true and is reported as a click from onInterceptTouchEvent, while a long press arrives
 * through the detector's own callback. Because intercept always returns false, the RecyclerView
 * never takes the gesture over, so scrolling and child views behave as usual.
 */
package com.sytenia.shortvideoapp.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on a RecyclerView's items with the item's view and position. The
 * touch is not consumed, so the item's own click listener still runs.
 */
public class GestureItemListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector gestureDetector;
    private final ItemClickListener listener;

    public GestureItemListener(Context context, final RecyclerView recyclerView, final ItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here is what makes the detector's onTouchEvent report true on the
                // up event of a tap, which the click path relies on.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // An event is fed to the detector only while it lies over a child, so an up event that
        // lands between items is never seen and no click is reported. getChildAdapterPosition may
        // give RecyclerView.NO_POSITION (-1), and that value is passed on unchanged.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
