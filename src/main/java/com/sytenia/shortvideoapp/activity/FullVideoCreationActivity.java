/*
 * Plays a saved video full screen and offers delete, share and navigation actions around it.
 * onCreate reads a file path extra, binds the views, attaches the click listeners (most of them
 * from the ui.listeners package) and then builds the player. Playback and every share action use
 * AppConstants.savedPath, while delete uses the path from the intent. isPlaying records the
 * intended play state: togglePlayPause flips it and onPause clears it. Each pause or start briefly
 * shows the matching icon and hides it again after one second.
 */
package com.sytenia.shortvideoapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.text.StringUtils;
import c.b.b.b.a1;
import c.b.b.b.b0;
import c.b.b.b.l1.p;
import c.b.b.b.x;
import c.b.b.b.z;

import com.sytenia.shortvideoapp.R;
import com.sytenia.shortvideoapp.util.AppConstants;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.l;
import com.google.android.exoplayer2.upstream.r;

import ui.listeners.CreationBackClickListener;
import ui.listeners.CreationNextClickListener;
import ui.listeners.CreationInstagramClickListener;
import ui.listeners.CreationFacebookClickListener;
import ui.listeners.CreationPlayPauseClickListener;
import ui.listeners.CreationWhatsappClickListener;
import ui.listeners.CreationMoreClickListener;

import java.io.File;

public class FullVideoCreationActivity extends AppCompatActivity {
    /**
     * currentWindow and playbackPosition start at 0 and are passed to the player in
     * restorePlayback. Nothing in this class changes them, so the seek target stays at 0.
     */
    public int currentWindow = 0;
    public a1 player;
    public PlayerView playerView;
    public p mediaSource;
    public p.b_2 mediaSourceFactory;
    public Handler handler = new Handler();
    public Handler pauseHandler = new Handler();
    public Handler hideHandler = new Handler();
    public ImageView pauseButton, whatsappButton, instagramButton, facebookButton, moreButton, playButton, backButton, deleteButton;


    public Button fullPlayerButton;
    public l.a_2 dataSourceFactory;
    /**
     * togglePlayPause reads this flag to choose between pausePlayer and startPlayer. Because it
     * starts true, the first toggle pauses.
     */
    public boolean isPlaying = true;
    public long playbackPosition = 0;

    public String videoPath = "";

    public LinearLayout nextLayout;

    private void setListeners() {

        backButton.setOnClickListener(new CreationBackClickListener(this));
        whatsappButton.setOnClickListener(new CreationWhatsappClickListener(this));
        facebookButton.setOnClickListener(new CreationFacebookClickListener(this));
        instagramButton.setOnClickListener(new CreationInstagramClickListener(this));
        moreButton.setOnClickListener(new CreationMoreClickListener(this));
        fullPlayerButton.setOnClickListener(new CreationPlayPauseClickListener(this));
        nextLayout.setOnClickListener(new CreationNextClickListener(this));

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getStringExtra gives null when the intent carried no path extra. In that case
                // only a log line is printed and nothing is deleted.
                if (videoPath==null){
                    System.out.println(StringUtils.startBuilder("file not Deleted :").append(videoPath).toString());
                }else {

                    File videoFile = new File(videoPath);
                    // The screen closes only when the delete succeeds. A failed delete leaves the
                    // screen open with no message.
                    if (videoFile.delete()) {
                        System.out.println(StringUtils.startBuilder("file Deleted :").append(videoPath).toString());
                        Toast.makeText(FullVideoCreationActivity.this,"Video Deleted Successfully",Toast.LENGTH_SHORT).show();

                        FullVideoCreationActivity.this.finish();
                    }

                }


            }
        });

    }

    private void bindViews() {

        backButton = findViewById(R.id.back);
        fullPlayerButton = findViewById(R.id.bt_full_player);
        nextLayout = findViewById(R.id.cv_next);
        pauseButton = findViewById(R.id.iv_pause);
        playButton = findViewById(R.id.iv_play);
        playerView = findViewById(R.id.pv_video_player);
        whatsappButton = findViewById(R.id.iv_whatsapp);
        facebookButton = findViewById(R.id.iv_facebook);
        instagramButton = findViewById(R.id.iv_instagram);
        moreButton = findViewById(R.id.iv_more);
        deleteButton = findViewById(R.id.delete);



    }

    public void shareToFacebook() {
        shareToPackage("com.facebook.katana");
    }


    public void navigateToMain() {
        pausePlayer();
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes any screens above an existing MainActivity in the back stack, and
        // finish also closes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        FullVideoCreationActivity.this.finish();
    }

    public void shareToInstagram() {

        shareToPackage("com.instagram.android");
    }

    public void shareToMore() {
        // Unlike the three fixed-package shares, this one goes through a general chooser with no
        // target package.
        shareFile(AppConstants.savedPath);
    }

    public void togglePlayPause() {
        if (isPlaying) {
            isPlaying = false;

            pausePlayer();
        } else {
            isPlaying = true;

            startPlayer();
        }
    }

    public void shareToWhatsapp() {

        shareToPackage("com.whatsapp");

    }


    public void pausePlayer() {
        if (player != null) {
            // The play icon appears, and a one-second delayed task hides it again, giving a brief
            // visual cue. startPlayer does the same with the pause icon.
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            player.n0(false);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playButton.setVisibility(View.GONE);
                }
            }, 1000);
        }

    }

    public void startPlayer() {
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.VISIBLE);
        player.n0(true);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pauseButton.setVisibility(View.GONE);
            }
        }, 1000);
    }

    public void initPlayer() {
        try {
            c.b.b.b.n1.c_2 trackSelector = new c.b.b.b.n1.c_2();

            player = b0.a(this,

                    new z(this), trackSelector,
                    new x());
        } catch (Exception e) {
            StringUtils.startBuilder("exp_player").append(e.toString());
        }

        dataSourceFactory = new r(this, "exoplayer_video", null);
        mediaSourceFactory = new p.b_2(dataSourceFactory);
        // The media source is built from AppConstants.savedPath, not from the videoPath read in
        // onCreate.
        Uri videoUri = Uri.parse(AppConstants.savedPath);
        mediaSource = mediaSourceFactory.a(videoUri);
        playerView.setPlayer(player);


        player.V(mediaSource, true, false);

        player.n0(true);
        restorePlayback();
    }

    public void restorePlayback() {
        // Passes currentWindow and playbackPosition to the player, then hands it the same
        // mediaSource again.
        player.s0(currentWindow, playbackPosition);
        player.V(mediaSource, true, false);
    }

    public void getScreenMetrics() {
        getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
    }

    public void shareFile(String path) {
        try {
            // The authority is the package name plus ".fileprovider" and must match the provider's
            // authority. getUriForFile throws for a path outside the provider's configured roots,
            // and the catch below turns that into a toast.
            Uri videoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));

            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
            sharingIntent.setType("video/*");

            sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                    "share an Video");
            // The share text is the store URL prefix followed by this app's package name.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.playStoreUrl + getPackageName());
            startActivity(Intent.createChooser(sharingIntent, "Share File Using!"));

        } catch (Exception e) {
            e.printStackTrace();

            Toast.makeText(getApplicationContext(), "Error sharing file", Toast.LENGTH_LONG).show();

        }
    }

    @SuppressLint({"LongLogTag", "WrongConstant"})
    public void shareToPackage(String app) {
        File videoFile = new File(AppConstants.savedPath);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", videoFile);


        // getLaunchIntentForPackage returns null when the target app is not installed or has no
        // launcher entry, which leads to the "Not Installed" toast. A failed start inside the try
        // skips the return and reaches the same toast.
        if (getPackageManager().getLaunchIntentForPackage(app) != null) {
            try {

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setPackage(app);
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // EXTRA_TEXT is a single space rather than the store link that shareFile sends.
                sendIntent.putExtra(Intent.EXTRA_TEXT, " ");
                sendIntent.setType("video/*");
                startActivity(Intent.createChooser(sendIntent, "Share File Using!"));
                return;
            } catch (Exception ignored) {
            }

        }
        Toast.makeText(this, "Not Installed", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onBackPressed() {
        // super is not called here; the screen ends through finish directly.
        player.n0(false);
        FullVideoCreationActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        videoPath = getIntent().getStringExtra(AppConstants.savedFilePathKey);
        bindViews();
        setListeners();
        getScreenMetrics();
        initPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pending callbacks on the three handler fields are removed so none of them runs against
        // views of the destroyed screen.
        handler.removeCallbacksAndMessages(null);
        hideHandler.removeCallbacksAndMessages(null);
        pauseHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.W();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPlaying is cleared together with the pause, so the first toggle after returning starts
        // playback instead of pausing again.
        isPlaying = false;
        pausePlayer();
    }
}
