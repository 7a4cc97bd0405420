/*
 * Lists the videos in a save folder under the public Downloads directory, newest first, in a
 * two-column staggered grid. onCreate binds the views and attaches the back listener and the item
 * spacing once. Each onResume rescans the folder through loadVideos, so files added or removed
 * while the screen was away show up on return. When the folder is empty, a no-data panel replaces
 * the grid, and tapping it closes the screen.
 */
package com.sytenia.shortvideoapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.text.StringUtils;
import com.sytenia.shortvideoapp.R;
import com.sytenia.shortvideoapp.adapter.VideoAdapter;
import com.sytenia.shortvideoapp.util.SpacingItemDecoration;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class CreationActivity extends AppCompatActivity {

    public RecyclerView videoList;
    public ImageView backButton;
    public LinearLayout noDataLayout;
    public ArrayList<String> videoPaths = new ArrayList<>();
    public File[] videoFiles;

    private void setListeners() {


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Added here rather than in loadVideos, which runs on every resume, so the spacing
        // decoration is attached only once per creation instead of stacking up.
        videoList.addItemDecoration(new SpacingItemDecoration(this, 8));
    }

    private void bindViews() {
        videoList = findViewById(R.id.rv_video_list);
        noDataLayout = findViewById(R.id.nodata);
        backButton = findViewById(R.id.backbtn);
    }

    /**
     * Joins the Downloads path, a separator and the saved_directory string, then creates that last
     * folder if it is missing. mkdir makes only one level and its result is ignored. The returned
     * path always ends in a separator, so a folder name "Videos" gives ".../Videos/".
     */
    static public String getSaveDirectory(Activity activity) {

        StringBuilder data = StringUtils.startBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString());
        data.append(File.separator);
        File saveDirectory = new File(data.append(activity.getResources().getString(R.string.saved_directory)).toString());
        if (!saveDirectory.exists()) {
            saveDirectory.mkdir();
        }
        return saveDirectory.getAbsolutePath() + File.separator;
    }

    public void loadVideos() {
        // videoPaths is a field reused on every resume, so without this clear each resume would
        // append the same paths again.
        videoPaths.clear();
        File dir = new File(getSaveDirectory(this));

        videoFiles = dir.listFiles();
        // Sorted by last-modified time in descending order, so the newest video lands first in the
        // grid.
        Arrays.sort(videoFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        for (int i = 0; i < videoFiles.length; i++) {
            videoPaths.add(videoFiles[i].getPath());
        }

        if (videoPaths.size() == 0) {
            videoList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);


            // The panel's click listener is set only in the empty case; in the other branch the
            // panel is hidden.
            noDataLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CreationActivity.this.finish();
                }
            });
        } else {
            // Shown again when the folder was empty on an earlier resume.
            videoList.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            final StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);


            videoList.setLayoutManager(gridLayoutManager);
            // A new layout manager and adapter are created on every resume that finds videos, and
            // the adapter receives the shared videoPaths list.
            VideoAdapter videoAdapter = new VideoAdapter(this, videoPaths);
            videoList.setAdapter(videoAdapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);

        bindViews();
        setListeners();
    }

    @Override
    public void onResume() {
        // listFiles returns null when the folder cannot be listed, and sorting it then throws
        // NullPointerException. The exception is printed here, so the screen still resumes and
        // keeps the views from the last load.
        try {
            loadVideos();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        super.onResume();
    }

}
