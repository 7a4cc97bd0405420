/*
 * Ties a click on a list row to one item: the position and model captured at construction are
 * passed with the clicked view to onItemClick.
 */
package ads.callbacks;

import android.view.View;

import com.sytenia.shortvideoapp.adapter.VideoAdapter2;
import com.sytenia.shortvideoapp.model.VideoList_Model;

/**
 * Forwards a view click to the item click listener with its position and item.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final VideoAdapter2.OnItemClickListener listener;
    /**
     * Both values are fixed at construction, so a click reports them even if the list has changed
     * since, until a new listener replaces this one.
     */
    public final int position;
    public final VideoList_Model.Datas.Datass item;

    public ItemClickListener(VideoAdapter2.OnItemClickListener listener, int position, VideoList_Model.Datas.Datass item) {
        this.listener = listener;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        listener.onItemClick(this.position, this.item, v);
    }
}
