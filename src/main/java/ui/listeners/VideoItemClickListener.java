/*
 * An empty OnItemClickListener for VideoAdapter2. Clicks reach onItemClick with the position, the
 * row and the view, and are dropped; the one shared instance can be passed wherever a listener is
 * needed.
 */
package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.adapter.VideoAdapter2;
import com.sytenia.shortvideoapp.model.VideoList_Model;

/**
 * Item click listener that does nothing.
 */
public final class VideoItemClickListener implements VideoAdapter2.OnItemClickListener {

    /**
     * Holds no state, so one shared instance can be registered with any number of adapters.
     */
    public static final VideoItemClickListener instance = new VideoItemClickListener();

    @Override
    public final void onItemClick(int position, VideoList_Model.Datas.Datass item, View view) {
    }
}
