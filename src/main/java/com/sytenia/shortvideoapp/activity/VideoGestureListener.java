/*
 * Maps gestures on a video row to player calls and likes, reading everything from the
 * VideoTouchListener that created it. A double tap calls n0(true) on the activity's player when
 * u0() on the row's own player is false, and then likes the row's video. A single tap calls n0
 * with the opposite of u0(). A fling is reported as consumed.
 */
package com.sytenia.shortvideoapp.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
    final VideoTouchListener touchListener;

    VideoGestureListener(VideoTouchListener videoTouchListener) {
        this.touchListener = videoTouchListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!touchListener.player.u0()) {
            touchListener.activity.player.n0(true);
        }
        touchListener.activity.likeVideo(touchListener.position, touchListener.video);
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        super.onFling(e1, e2, velocityX, velocityY);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        super.onSingleTapUp(e);
        if (!touchListener.player.u0()) {
            touchListener.activity.player.n0(true);
        } else {
            touchListener.activity.player.n0(false);
        }
        return true;
    }
}
