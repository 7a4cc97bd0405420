/*
 * Shows video thumbnails from a list of path or URL strings and opens FullVideoCreationActivity
 * for the tapped one. On each bind, the thumbnail width is half the screen width minus 16dp, and
 * the height is that width scaled to 9:16 portrait. Glide then loads the image from the string at
 * that position. A click stores the chosen string in the static AppConstants.savedPath and also
 * passes it as an intent extra.
 */
package com.sytenia.shortvideoapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytenia.shortvideoapp.R;
import com.sytenia.shortvideoapp.activity.FullVideoCreationActivity;
import com.sytenia.shortvideoapp.util.AppConstants;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public Context context;
    public List<String> videoUrls;

    /**
     * The context must be an Activity, because onBindViewHolder casts it to reach the window
     * manager.
     */
    public VideoAdapter(Context context, List<String> list) {
        this.context = context;
        this.videoUrls = list;
    }

    /**
     * dp is scaled by the screen density.
     */
    public static int dpToPx(Activity activity, float dp) {
        // For example, 16dp at density 2.0 gives 32 px; the cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    // Portrait (9:16) height for the 540 reference width, landscape (16:9) otherwise
    private int calculateHeight(int referenceWidth, int width) {
        // The only caller passes 540, so binding always takes the portrait branch.
        if (referenceWidth == 540) {
            return (width * 16) / 9;
        }
        return (width * 9) / 16;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mycreation_video_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder videoViewHolder, final int i) {
        // Screen metrics are read again on every bind, not cached.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 1080 px wide screen at density 2.5 gives 540 - 40 = 500 px, and the
        // portrait height is 500 * 16 / 9 = 888 after integer division.
        int width = (displayMetrics.widthPixels / 2) - dpToPx((Activity) this.context, 16.0f);
        ViewGroup.LayoutParams layoutParams = videoViewHolder.thumbnail.getLayoutParams();
        layoutParams.height = calculateHeight(540, width);
        videoViewHolder.thumbnail.setLayoutParams(layoutParams);
        Glide.with(this.context).load(this.videoUrls.get(i)).into(videoViewHolder.thumbnail);
        videoViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VideoAdapter.this.context, FullVideoCreationActivity.class);
                // The path is kept in shared static state as well as in the extra, so other code
                // reading AppConstants.savedPath sees the last tapped video.
                AppConstants.savedPath = VideoAdapter.this.videoUrls.get(i);
                intent.putExtra(AppConstants.savedFilePathKey, AppConstants.savedPath);
                VideoAdapter.this.context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.videoUrls.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public VideoViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.iv_theme_image);
        }
    }
}
