package ui.listeners;

import android.view.View;

import com.sytenia.shortvideoapp.activity.VideoActivity;
import com.sytenia.shortvideoapp.adapter.VideoAdapter2;
import com.sytenia.shortvideoapp.model.Category;
import com.sytenia.shortvideoapp.model.VideoList_Model;

import java.util.ArrayList;

/**
 * Item click listener that does nothing.
 */
public final class CategoryItemClickListener implements VideoAdapter2.OnItemClickListener {

    /**
     * Holds no state, so one shared instance can be registered with any number of adapters.
     */
    public static final CategoryItemClickListener instance = new CategoryItemClickListener();

    @Override
    public final void onItemClick(int position, VideoList_Model.Datas.Datass item, View view) {
        ArrayList<Category.Datas> list = VideoActivity.categories;
    }
}
