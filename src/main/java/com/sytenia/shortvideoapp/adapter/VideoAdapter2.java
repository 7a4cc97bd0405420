/*
 * Feeds a RecyclerView of short videos mixed with native ad rows, and turns the share, WhatsApp
 * and download buttons of each video row into a download-then-act flow. getItemViewType splits
 * rows by the item's view type: ad rows load their own ad when created, and video rows are bound
 * in onBindViewHolder, whose bind wires the three buttons to downloadAndShare. downloadAndShare
 * either acts on a file already on disk or calls downloadVideo. downloadVideo opens a modal
 * progress dialog with its own ad, allows one download at a time through the shared downloading
 * flag, and on completion shares the file and reports counts through updateCount. The adapter
 * keeps one current dialog, progress bar, ad layout and native ad in fields, each replaced by the
 * next dialog or ad.
 */
package com.sytenia.shortvideoapp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.shortvideoapp.R;
import com.sytenia.shortvideoapp.model.VideoList_Model;
import com.sytenia.shortvideoapp.model.VideoModel;
import com.sytenia.shortvideoapp.network.ApiClient;
import com.sytenia.shortvideoapp.network.VideoService;
import com.sytenia.shortvideoapp.util.AppConstants;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VideoAdapter2 extends RecyclerView.Adapter<VideoAdapter2.VideoViewHolder> {

    public Context context;
    public Activity activity;
    /**
     * Held by reference as passed in, so changes the caller makes to this list show up here,
     * though nothing in this class calls any notify method for them.
     */
    private ArrayList<VideoList_Model.Datas.Datass> videos;
    private OnItemClickListener listener;
    /**
     * The ad last shown in a download dialog; showNativeAd calls a() on it before replacing it.
     * NativeAdViewHolder declares its own field of the same name, which is separate from this one.
     */
    private UnifiedNativeAd nativeAd;
    /**
     * These fields point at views of the most recent download dialog and are overwritten each time
     * downloadVideo or showNativeAd runs; callbacks read whatever they hold at the moment they
     * run.
     */
    public FrameLayout adPlaceholder;
    public AlertDialog dialog;
    /**
     * Set to true when a download starts and back to false in its success or error callback;
     * downloadVideo checks it before starting another one.
     */
    public boolean downloading;
    public TextView adsLayout;
    public ProgressBar progressBar;

    /**
     * Row holder for items whose view type is 1. It starts loading its own ad in the constructor,
     * so one ad request is made per created holder rather than per bind, and onBindViewHolder
     * binds nothing for these rows.
     */
    public class NativeAdViewHolder extends VideoViewHolder {
        private UnifiedNativeAd nativeAd;
        private LinearLayout adContainer;

        public NativeAdViewHolder(View itemView) {
            super(itemView);

            adContainer = itemView.findViewById(R.id.native_ad_container);
            setupAds(itemView);

        }

        @SuppressLint("MissingPermission")
        private void setupAds(View itemView) {


            // The ad unit id comes from a string resource, and the lambda given to e() forwards
            // its ad argument to bindNativeAd on this holder.
            AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.video_scroll_native_ad));
            builder.e(ad -> bindNativeAd(ad));
            builder.withAdListener(new AdListener() {
                // The empty override means a failed load leaves adContainer with whatever the
                // layout inflated.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            });
            AdLoader adLoader = builder.build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }

        @Override
        public void bind(int position, VideoList_Model.Datas.Datass video, OnItemClickListener listener, VideoViewHolder holder) {
            // Only forwards to VideoViewHolder.bind, which wires click listeners to the video
            // fields of a row.
            super.bind(position, video, listener, holder);
        }
        public void bindNativeAd(UnifiedNativeAd nativeAd) {
            // Each holder keeps one ad reference: the previous one, if any, has a() called on it
            // before being replaced. A new ad view is inflated for every ad and replaces all
            // current children of adContainer, so a second ad swaps the first out rather than
            // stacking below it.
            if (this.nativeAd != null) {
                this.nativeAd.a();
            }
            this.nativeAd = nativeAd;

            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context)
                    .inflate(R.layout.new_native, null);
            populateNativeAd(nativeAd, adView);

            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    /**
     * Only stores references, and no ad is loaded here. context is used for inflation, toasts and
     * FileProvider, and activity for the dialog's inflater and resources.
     */
    public VideoAdapter2(Context context, ArrayList<VideoList_Model.Datas.Datass> videos, OnItemClickListener listener, Activity activity) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
        this.activity = activity;


    }

    /**
     * Requests an ad with the native_ad unit, and the lambda given to e() forwards the result to
     * releaseNativeAd, which displays nothing. A missing string resource is caught and printed, so
     * holder creation continues.
     */
    private void loadNativeAd() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.native_ad));
            builder.e(ad -> releaseNativeAd(ad));
            builder.withAdListener(new AdListener() {
                // Both overrides only call the superclass, so they change nothing about the load.
                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void l() {
                    super.l();
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the whole dialog view from the loader built in downloadVideo; the fl_adplaceholder
     * frame inside it is emptied and given a newly inflated small ad layout. The adapter-level ad
     * held before has a() called on it first, so only the newest dialog ad stays referenced.
     */
    public void showNativeAd(View adPlaceholder, UnifiedNativeAd nativeAd) {
        if (this.nativeAd != null) {
            this.nativeAd.a();
        }
        this.nativeAd = nativeAd;

        this.adPlaceholder = adPlaceholder.findViewById(R.id.fl_adplaceholder);

        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.small_native_adlayout, null);
        populateNativeAd(nativeAd, adView);

        this.adPlaceholder.removeAllViews();
        this.adPlaceholder.addView(adView);
    }

    /**
     * Registers the child views with the ad view before filling them, and calls setNativeAd last
     * so the ad is attached to views that already hold its content. Headline text comes from e(),
     * body from c(), button text from d() and the icon drawable from f().a().
     */
    public void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        adView.setBodyView(adView.findViewById(R.id.ad_body));
        // A missing body or button text uses INVISIBLE, which keeps its space in the layout, while
        // a missing icon uses GONE and collapses it.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.f().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        adView.setNativeAd(nativeAd);
    }

    /**
     * Nothing shows this ad, so it is destroyed; the ad in the download dialog stays.
     */
    public void releaseNativeAd(UnifiedNativeAd nativeAd) {
        if (nativeAd != null) {
            nativeAd.a();
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the ad layout and a NativeAdViewHolder. Type 2 gets the video layout and
        // also fires loadNativeAd, so every new video holder triggers one extra ad request.
        // getItemViewType returns only 1 or 2.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {

            case 1:
                return new NativeAdViewHolder(inflater.inflate(R.layout.item_facebook_ads, parent, false));
            case 2:
                VideoViewHolder holder = new VideoViewHolder(inflater.inflate(R.layout.item_watch_layout, parent, false));
                loadNativeAd();
                return holder;
            default:
                return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_watch_layout, parent, false));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Any item whose getViewType() is not 1 becomes a video row; for example, 0 and 3 both map
        // to 2.
        if (videos.get(position).getViewType() == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Holds the views of one video row. playerView and profile_pic are looked up but kept only as
     * constructor locals, so nothing else in the adapter reaches them through the holder.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;

        public TextView shareCount, saveCount, wpShareCount, likeCount;
        public ImageView downloadButton, wpShareButton, shareButton;


        public VideoViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_name);
            CircleImageView profile_pic = itemView.findViewById(R.id.iv_profile);
            PlayerView playerView = itemView.findViewById(R.id.playerview);
            description = itemView.findViewById(R.id.desc_txt);
            shareCount = itemView.findViewById(R.id.tv_share_count);
            saveCount = itemView.findViewById(R.id.tv_save_count);
            wpShareCount = itemView.findViewById(R.id.tv_wp_share);
            likeCount = itemView.findViewById(R.id.tv_like_count);
            downloadButton = itemView.findViewById(R.id.iv_down);
            wpShareButton = itemView.findViewById(R.id.iv_wp_share);
            shareButton = itemView.findViewById(R.id.iv_share);


        }

        /**
         * Sets listeners fresh on every bind, replacing those of the row's previous item, so a
         * recycled holder acts on its current video. The three buttons differ only in the type
         * code passed to downloadAndShare: 1 for download, 2 for the WhatsApp button and 3 for the
         * general share button. holder is this same object, passed along so later callbacks can
         * update its views.
         */
        public void bind(int position, VideoList_Model.Datas.Datass video, OnItemClickListener listener, VideoViewHolder holder) {
            // Whole-row taps go to the adapter's listener with the position, the item and the
            // clicked view.
            itemView.setOnClickListener(view -> listener.onItemClick(position, video, view));
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    downloadAndShare(video.getId(), video.getVideo_thumb(), holder, 3);
                }
            });
            wpShareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    downloadAndShare(video.getId(), video.getVideo_thumb(), holder, 2);
                }
            });
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    downloadAndShare(video.getId(), video.getVideo_thumb(), holder, 1);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // Ad rows fall through with nothing bound, because their content comes from the ad load
        // started in the holder constructor.
        if (getItemViewType(position) == 2) {
            VideoList_Model.Datas.Datass video = videos.get(position);

            try {
                // The local file name is the part of the thumb url after the last '/'. For
                // a/b/clip.mp4 it is clip.mp4; a string with no '/' gives lastIndexOf -1, so the
                // whole string is used. The download icon shows whether that name exists under
                // statusDirectory.
                String outputFileName = video.getVideo_thumb().substring(video.getVideo_thumb().lastIndexOf('/') + 1);
                File videoFile = new File(AppConstants.statusDirectory + outputFileName);
                if (videoFile.exists()) {
                    holder.downloadButton.setImageResource(R.drawable.saved_green);
                } else {
                    holder.downloadButton.setImageResource(R.drawable.ic_down);
                }

                // Any exception in this block is caught and dropped, so a row that fails partway
                // keeps the values set up to that point, plus whatever its views held before.
                holder.bind(position, video, listener, holder);
                // The name field is cleared, and counts are shown as the strings the model
                // returns.
                holder.title.setText("");
                holder.description.setText(video.getTitle());
                holder.wpShareCount.setText(video.getVideo_view());
                holder.shareCount.setText(video.getVideo_share_count());
                holder.saveCount.setText(video.getVideo_save_count());
                holder.likeCount.setText(video.getVideo_like());

            } catch (Exception e) {

            }

        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, VideoList_Model.Datas.Datass video, View view);
    }

    /**
     * Decides from disk state whether a tap needs a download. The DCIM folder must exist or be
     * creatable, otherwise nothing happens. If statusDirectory is missing, only mkdirs runs and
     * the tap ends there. If the file is missing under statusDirectory, downloadVideo runs with
     * the same type. If the file is present, type 2 shares it to WhatsApp, type 3 opens the share
     * chooser, and 1 or any other value only shows a toast.
     */
    public void downloadAndShare(String id, String video_thumb, VideoViewHolder holder, int type) {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".WhatsApp Status");
        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
            File directory = new File(AppConstants.statusDirectory);
            String outputFileName = video_thumb.substring(video_thumb.lastIndexOf('/') + 1);
            File videoFile = new File(AppConstants.statusDirectory + outputFileName);

            // True when the file is absent, despite its name.
            boolean dataExist = !videoFile.exists();

            if (!directory.exists()) {
                mediaStorageDir.mkdirs();
            } else if (dataExist) {
                downloadVideo(id, video_thumb, holder, type);
            } else {
                if (type == 2) {
                    shareToWhatsApp("com.whatsapp", AppConstants.statusDirectory + outputFileName);
                } else if (type == 3) {
                    shareToApps("video/mp4", AppConstants.statusDirectory + outputFileName);
                } else {
                    Toast.makeText(context, "Already downloaded...", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Builds and shows a new dialog on every call, including when another download is running; in
     * that case the dialog gets an ad and a toast appears, but no progress is shown.
     */
    private void downloadVideo(String id, String video_thumb, VideoViewHolder holder, int type) {
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator +
             activity.getResources().getString(R.string.saved_directory));
        String outputFileName = video_thumb.substring(video_thumb.lastIndexOf('/') + 1);

        LayoutInflater factory = activity.getLayoutInflater();
        View alertDialogView = factory.inflate(R.layout.download_dialog, null);
        progressBar = alertDialogView.findViewById(R.id.progressBar);
        adsLayout = alertDialogView.findViewById(R.id.adslayout);
        TextView downloadText = alertDialogView.findViewById(R.id.downlod_txt);
        TextView closeButton = alertDialogView.findViewById(R.id.close_btn);
        // dialog here resolves to the adapter field, because the local of the same name is
        // declared further down. The field is set to this dialog before it is shown, so the button
        // dismisses whichever dialog the field holds when it is tapped.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        RelativeLayout dialogBody = alertDialogView.findViewById(R.id.dioge);
        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
        dialogBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBody.startAnimation(shake);
            }
        });
        final TextView downloadProgress = alertDialogView.findViewById(R.id.download_progress);


        // The dialog's ad uses the same native_ad unit as loadNativeAd, but the lambda given to
        // e() sends it to showNativeAd with this dialog's view. The listener is attached further
        // down, after the dialog is shown and before build().
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.native_ad));
        builder.e(ad -> showNativeAd(alertDialogView, ad));
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(alertDialogView);
        // The dialog cannot be cancelled with back or an outside touch, so closeButton is the only
        // way to dismiss it. A tap on the dialog body plays the shake animation instead.
        alertDialogBuilder.setCancelable(false);
        AlertDialog dialog = alertDialogBuilder.create();
        this.dialog = dialog;

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        adsLayout = alertDialogView.findViewById(R.id.adslayout);

        // A load failure shows adsLayout, and the j() and l() overrides hide it again before
        // calling the superclass.
        builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adsLayout.setVisibility(View.VISIBLE);


            }

            @Override
            public void j() {

                adsLayout.setVisibility(View.GONE);
                super.j();
            }

            @Override
            public void l() {
                adsLayout.setVisibility(View.GONE);

                super.l();
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
        // A tap while the flag is set only gets the another_download toast. Otherwise the flag is
        // set here and cleared again in both outcome callbacks.
        if (downloading) {
            Toast.makeText(context, context.getResources().getString(R.string.another_download), Toast.LENGTH_SHORT).show();
        } else {
            downloading = true;
            progressBar.setMax(100);
            progressBar.setProgress(0);
            holder.downloadButton.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            downloadProgress.setVisibility(View.VISIBLE);
            final String SAVE_PATH = file.getPath();

            c.a.q.a_2 request = new c.a.q.a_2(new c.a.q.b_2(video_thumb, SAVE_PATH, outputFileName));
            request.l = new c.a.d_2() {
                public void a(c.a.i downloadInfo) {
                    // Whole-number percent of b over c, computed in long arithmetic and truncated:
                    // b = 250 and c = 1000 give 25, and b = 999 with c = 1000 gives 99. The same
                    // value feeds the text and the bar, whose max is 100.
                    final long percent = downloadInfo.b * 100L / downloadInfo.c;
                    System.out.println(percent);
                    downloadProgress.setText(percent + "%");
                    progressBar.setProgress((int) percent);
                }
            };

            request.m = new c.a.b_2() {
                @SuppressLint("SetTextI18n")
                @Override
                public void a() {
                    // The flag is cleared first, so a new download can start while the scan and
                    // share run. The scan registers the saved file with the media store, and its
                    // callback only logs.
                    downloading = false;
                    MediaScannerConnection.scanFile(context, new String[]{file.getPath() + "/" + outputFileName}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                    Log.i("vvvv......", "Finished scanning " + path);
                                }
                            });
                    progressBar.setVisibility(View.INVISIBLE);
                    downloadProgress.setVisibility(View.INVISIBLE);
                    holder.downloadButton.setVisibility(View.VISIBLE);
                    holder.downloadButton.setImageResource(R.drawable.saved_green);
                    // Every completed download reports type 3, which updates saveCount. A share or
                    // WhatsApp tap then reports once more: button type 3 sends count type 2
                    // (shareCount), and button type 2 sends count type 1 (wpShareCount), so the
                    // two sets of type codes are numbered differently.
                    updateCount(id, 3, holder);
                    if (type == 3) {
                        shareToApps("video/mp4", file.getPath() + "/" + outputFileName);
                        updateCount(id, 2, holder);
                    } else if (type == 2) {
                        shareToWhatsApp("com.whatsapp", file.getPath() + "/" + outputFileName);
                        updateCount(id, 1, holder);
                    }
                    downloadText.setText("Video Downloaded Successfully");
                }

                @Override
                public void b(c.a.a_2 error) {
                    // The bar is reset and the row's download button comes back, so the user can
                    // tap again; the dialog stays open until it is closed.
                    Toast.makeText(context, "network error", Toast.LENGTH_SHORT).show();
                    downloading = false;
                    progressBar.setMax(100);
                    progressBar.setProgress(0);
                    holder.downloadButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    downloadProgress.setVisibility(View.INVISIBLE);
                }
            };

            // The request id is derived from the request's url, directory and file name
            final String key = request.c_4 + File.separator + request.d + File.separator + request.e;
            // The key is hashed with MD5, written as lowercase hex with two digits per byte, and
            // the hash code of that hex string becomes request.p. For example, byte 0x0A gives
            // currentByte 10, which is below 16, so "0" is added before "a" to make "0a"; byte -1
            // masks to 255 and gives "ff". The same key therefore always gives the same p.
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                final byte[] messageDigestMD5 = messageDigest.digest(key.getBytes("UTF-8"));
                final StringBuilder stringBuilder = new StringBuilder(messageDigestMD5.length * 2);
                for (final byte bytes : messageDigestMD5) {
                    final int currentByte = bytes & 0xFF;
                    if (currentByte < 16) { // 0x10
                        stringBuilder.append("0");
                    }
                    stringBuilder.append(Integer.toHexString(currentByte));
                }
                request.p = stringBuilder.toString().hashCode();

                // The request is stored in manager.a under p, marked QUEUED and given the next
                // value of manager.b in f, all before it is submitted.
                c.a.p.b_2 manager = c.a.p.b_2.b();
                manager.a.put(request.p, request);

                request.r = c.a.k.QUEUED;
                request.f = manager.b.incrementAndGet();
                c.a.p.c_2 workerTask = new c.a.p.c_2(request);
                ((c.a.l.b_2) c.a.l.a_2.b().a).a.submit(workerTask);
            } catch (NoSuchAlgorithmException e) {
                // Every Java platform must provide MD5 and UTF-8, so these catches only rewrap the
                // checked exceptions as unchecked ones.
                throw new RuntimeException("NoSuchAlgorithmException", e);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException", e);
            }
        }
        dialog.show();
    }

    /**
     * Turns the path into a content uri through the FileProvider whose authority is the package
     * name plus .fileprovider, then lets the user pick any app that accepts the given MIME type.
     * getUriForFile throws IllegalArgumentException when the path lies outside the provider's
     * configured roots.
     */
    public void shareToApps(String type, String path) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(type);
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(share, "Share via"));


    }

    @SuppressLint({"LongLogTag", "WrongConstant"})
    public void shareToWhatsApp(String packageName, String path) {
        File file = new File(path);

        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);

        PackageManager pm = context.getPackageManager();
        // A null launch intent means the package has no launchable activity on this device, which
        // goes straight to the Not Installed toast.
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);

        if (launchIntent != null) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // setPackage restricts the chooser's targets to that one package.
                sendIntent.setPackage(packageName);
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sendIntent.putExtra(Intent.EXTRA_TEXT, " ");
                sendIntent.setType("video/*");

                Intent shareIntent = Intent.createChooser(sendIntent, "Share File Using!");
                context.startActivity(shareIntent);
                return;
            } catch (Exception e) {
                // falls through to the "Not Installed" message
            }
        }

        Toast.makeText(context, "Not Installed", Toast.LENGTH_SHORT).show();

    }

    /**
     * Sends the action type to the server asynchronously; on Android, Retrofit delivers the
     * callback on the main thread, which lets it set holder text directly.
     */
    public void updateCount(String video_id, int type, final VideoViewHolder holder) {
        Retrofit retrofit = ApiClient.getRetrofit();
        VideoService api = retrofit.create(VideoService.class);
        Call<VideoModel> call = api.updateVideo(video_id, type);

        call.enqueue(new Callback<VideoModel>() {
            @Override
            public void onResponse(Call<VideoModel> call, Response<VideoModel> response) {
                try {
                    // Only HTTP 200 with a true status updates a count: type 1 sets wpShareCount
                    // from the view count, 2 sets shareCount and 3 sets saveCount, while other
                    // types change nothing. A null body throws inside the try and is only printed.
                    if (response.raw().code() == 200) {
                        if (response.body().isStatus()) {
                            if (type == 1) {
                                holder.wpShareCount.setText(response.body().getData().getVideo_view());
                            } else if (type == 2) {
                                holder.shareCount.setText(response.body().getData().getVideo_share_count());
                            } else if (type == 3) {
                                holder.saveCount.setText(response.body().getData().getVideo_save_count());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<VideoModel> call, Throwable t) {
                // A network failure shows the throwable's message as a toast, and the call is not
                // retried.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

}
