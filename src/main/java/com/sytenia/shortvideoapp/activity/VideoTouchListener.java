/*
 * Keeps the activity, player, row position and video that playVideo had when it built this
 * listener, for VideoGestureListener to read. Every touch on the PlayerView goes to a
 * GestureDetector, and onTouch returns true, so the view consumes every event.
 */
package com.sytenia.shortvideoapp.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import c.b.b.b.a1;

import com.sytenia.shortvideoapp.model.VideoList_Model;

class VideoTouchListener implements View.OnTouchListener {
    final VideoActivity activity;
    final a1 player;
    final int position;
    final VideoList_Model.Datas.Datass video;

    private GestureDetector gestureDetector;

    VideoTouchListener(VideoActivity activity, a1 player, int position, VideoList_Model.Datas.Datass video) {
        this.activity = activity;
        this.player = player;
        this.position = position;
        this.video = video;

        gestureDetector = new GestureDetector(activity.context, new VideoGestureListener(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
