/*
 * Shows a vertical, snap-paged feed of videos for one category or language, with ad rows mixed in,
 * and plays the row that becomes fully visible. onCreate builds the views and listeners, then
 * loadCategories fetches categories and languages. The categories answer calls loadFirstPage,
 * which fills the static videos list and, the first time, installs the pager adapter and both
 * scroll listeners. Scrolling releases the current player and builds a new one for the settled row
 * through playVideo, while reaching the last row calls loadNextPage to append the next page.
 * Tapping a category or language releases the player and reloads page 1. The flags
 * isLoadingVideos, isLoadingMore and likeEnabled gate the first-page load, the next-page load and
 * the like request.
 */
package com.sytenia.shortvideoapp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import c.b.b.b.a0;
import c.b.b.b.a1;
import c.b.b.b.b0;
import c.b.b.b.b1;
import c.b.b.b.l1.c0;
import c.b.b.b.n1.h_2;
import c.b.b.b.o0;
import c.b.b.b.o1.h0;
import c.b.b.b.r0;
import c.b.b.b.x;
import c.b.b.b.z;

import com.sytenia.shortvideoapp.R;
import com.sytenia.shortvideoapp.adapter.CategoryAdapter;
import com.sytenia.shortvideoapp.adapter.VideoAdapter2;
import com.sytenia.shortvideoapp.model.Category;
import com.sytenia.shortvideoapp.model.VideoList_Model;
import com.sytenia.shortvideoapp.model.VideoModel;
import com.sytenia.shortvideoapp.network.ApiClient;
import com.sytenia.shortvideoapp.network.VideoService;
import com.sytenia.shortvideoapp.util.AppConstants;
import com.sytenia.shortvideoapp.util.GestureItemListener;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ui.listeners.VideoItemClickListener;
import ui.listeners.DialogBackKeyListener;
import ui.listeners.PopupBackKeyListener;
import ui.listeners.VideoConfirmClickListener;
import ui.listeners.VideoDialogBackKeyListener;
import ui.listeners.VideoDialogClickListener;
import ui.listeners.VideoRetryClickListener;
import ui.listeners.WindowInsetsPaddingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoActivity extends AppCompatActivity implements r0.a_2 {
    /**
     * Static, so these lists belong to the class and outlive any one instance. The response
     * handlers replace categories and languages outright. videos is cleared and refilled by
     * loadFirstPage and appended to by loadVideoPage. It is the list that the pager adapter and
     * both scroll listeners index, ad rows included.
     */
    public static ArrayList<Category.Datas> categories = new ArrayList<>();
    public static ArrayList<Category.Datas> languages = new ArrayList<>();
    public static ArrayList<VideoList_Model.Datas.Datass> videos = new ArrayList<>();
    public TextView discoverText;
    /**
     * Boxed flag. onCreate and onResume set it false; onPause, onStop and onDestroy set it true.
     * onBackPressed unboxes it, and onCreate sets it before any back press can arrive.
     */
    public Boolean paused;
    public int lastVisibleItem;
    public LinearLayoutManager layoutManager;
    public InterstitialAd interstitialAd;
    public ProgressBar progressBar;
    /**
     * Set only by playVideo, after the new object has been built and bound to its row.
     * releasePlayer does not clear it, so player != null stays true after the first playback.
     */
    public a1 player;
    public RecyclerView videoRecycler, categoryRecycler, languageRecycler;
    public int firstVisibleItem;
    public VideoAdapter2 videoAdapter;
    private ImageView adImage;
    public int selectedPosition;
    public CategoryAdapter categoryAdapter, languageAdapter;
    public Context context;
    /**
     * Starts at 1 until the categories answer or a tap replaces it. loadVideoPage sends this field
     * for pages 2 onward, whereas loadFirstPage uses its argument. The two match because every
     * caller passes this field.
     */
    public int selectedCategoryId = 1;
    /**
     * Index of the last completely visible row, written by the scroll listener in setupVideoPager.
     * LinearLayoutManager also returns -1 when no row is fully visible. e scrolls to
     * currentPosition + 1 when a video ends.
     */
    public int currentPosition = -1;
    /**
     * likeEnabled lets one like request out at a time across all videos. isLoadingVideos makes
     * loadFirstPage ignore calls while page 1 is pending. isLoadingMore stops the paging listener
     * from firing again before the next page's answer.
     */
    public boolean likeEnabled = true, isLoadingVideos = false, isLoadingMore = false;
    /**
     * adCounter counts videos appended since the last ad row and is not reset by a reload, so it
     * carries over between pages and categories. Example with adInterval 5 and a counter at 0: a
     * page of 12 videos becomes 14 rows, with ad rows at indices 5 and 11, and leaves the counter
     * at 2. The next page then gets its first ad row after its third video.
     */
    public Integer adCounter = 0, adInterval = 5;
    /**
     * The latest page's items as returned, before any ad rows are inserted. loadVideoPage uses its
     * size to know how many items to append.
     */
    public ArrayList<VideoList_Model.Datas.Datass> latestPage = new ArrayList<>();
    public Boolean adsEnabled = true;
    /**
     * Next page number to request. Page 1 comes from loadFirstPage, which resets this to 2.
     * loadNextPage sends the current value and then increments it.
     */
    public int pageNumber = 2;


    /**
     * These overrides are empty, so this activity takes no action for those calls. Of the
     * short-named overrides in this class, only e at the bottom has a body.
     */
    @Override
    public void H(boolean enabled) {
    }

    @Override
    public void J(int mode) {
    }

    @Override
    public void Q(boolean enabled) {
    }

    @Override
    public void c(o0 playbackParameters) {
    }

    @Override
    public void d(int reason) {
    }

    @Override
    public void q() {
    }

    @Override
    public void u(b1 timeline, int reason) {
    }

    @Override
    public void E(c0 trackGroups, h_2 trackSelections) {
    }

    @Override
    public void n(a0 error) {
    }

    @Override
    public void m(b1 timeline, Object manifest, int reason) {
    }

    /**
     * Must run after setContentView and before setupListeners and setupRecyclerViews, which
     * dereference the fields set here.
     */
    private void initViews() {
        adImage = findViewById(R.id.ads);
        categoryRecycler = findViewById(R.id.rv_category);
        languageRecycler = findViewById(R.id.rv_language);
        discoverText = findViewById(R.id.dicover);
        discoverText.setVisibility(View.GONE);
        progressBar = findViewById(R.id.p_bar);
        videoRecycler = findViewById(R.id.recylerview);
    }

    private void setupRecyclerViews() {
        // This manager must stay the one attached to videoRecycler, because both scroll listeners
        // and playVideo query it for positions and row views.
        layoutManager = new LinearLayoutManager(context);
        videoRecycler.setLayoutManager(layoutManager);
        videoRecycler.setHasFixedSize(false);
        // PagerSnapHelper settles each swipe on a single row. That is what lets the scroll
        // listener treat the last completely visible row as the one to play.
        new PagerSnapHelper().attachToRecyclerView(videoRecycler);
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        categoryRecycler.setLayoutManager(categoryLayoutManager);
        languageRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        String folderPath = AppConstants.statusDirectory;
        File folder = new File(folderPath);
        // File.mkdir creates only the last path element. It returns false when the folder already
        // exists or its parent is missing, so the second message also prints on every start after
        // the folder exists.
        boolean success = folder.mkdir();
        if (success) {
            System.out.println("Directory created");
        } else {
            System.out.println("Directory is not created");
        }
    }

    /**
     * The click handlers read languageAdapter and categoryAdapter only when a click arrives, so
     * they can be registered before either adapter exists. One is still missing then when its
     * request failed.
     */
    private void setupListeners() {
        discoverText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "Something Happens...", Toast.LENGTH_SHORT).show();
            }
        });

        categoryRecycler.addOnItemTouchListener(new GestureItemListener(this, categoryRecycler, new GestureItemListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Clearing the other list's selection means a category tap removes any language
                // highlight. The tapped row's own selection is not set here.
                for (Category.Datas data : languages) {
                    data.setSelected(false);
                }
                if (languageAdapter != null) {
                    languageAdapter.notifyDataSetChanged();
                }
                // i is the position reported by GestureItemListener and indexes categories
                // directly. loadVideoPage also sends selectedCategoryId, so later pages follow
                // this choice.
                selectedCategoryId = categories.get(i).getId();
                selectedPosition = i;
                // The player is released before the new request, so playback stops even when
                // loadFirstPage ignores the call because page 1 is still pending.
                releasePlayer();
                loadFirstPage(selectedCategoryId);
            }

            @Override
            public void onItemLongClick(View view, int i) {

            }
        }));

        languageRecycler.addOnItemTouchListener(new GestureItemListener(this, languageRecycler, new GestureItemListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                for (Category.Datas data : categories) {
                    data.setSelected(false);
                }
                if (categoryAdapter != null) {
                    categoryAdapter.notifyDataSetChanged();
                }
                // Languages share selectedCategoryId and selectedPosition with categories. A
                // language id is therefore passed to getVideoList exactly like a category id.
                selectedCategoryId = languages.get(i).getId();
                selectedPosition = i;
                releasePlayer();
                loadFirstPage(selectedCategoryId);
            }

            @Override
            public void onItemLongClick(View view, int i) {
            }
        }));
    }

    /**
     * Only registers the click on adImage. onCreate calls it only when MainActivity.adList has at
     * least one entry, which Random.nextInt needs because it throws for a bound of 0.
     */
    private void showAdDialog() {
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflating with a null parent builds an unattached view tree, which the dialog
                // takes through setView.
                View adView = getLayoutInflater().inflate(R.layout.customnativedialog, null);
                ImageView adMedia = adView.findViewById(R.id.ads_media);
                ImageView adIcon = adView.findViewById(R.id.ads_icon);
                TextView adName = adView.findViewById(R.id.ads_name);
                TextView installBtn = adView.findViewById(R.id.installbtn);
                ImageView closeAd = adView.findViewById(R.id.closead);

                AlertDialog.Builder builder = new AlertDialog.Builder(VideoActivity.this);
                builder.setView(adView);
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                // The window exists once create has run, so the background can be made transparent
                // before show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                if (!isFinishing()) {
                    dialog.show();
                }

                // One index is drawn per click and shared by the image, icon, name and both link
                // handlers, so they all show and open the same entry. Example: with three entries,
                // nextInt(3) gives 0, 1 or 2.
                int randomAdIndex = new Random().nextInt(MainActivity.adList.size());

                // Glide loads asynchronously into views that are already in the shown dialog, so
                // the images can appear after the dialog opens.
                com.bumptech.glide.Glide.with(VideoActivity.this)
                        .load(MainActivity.adList.get(randomAdIndex).getAds_media())
                        .into(adMedia);

                com.bumptech.glide.Glide.with(VideoActivity.this)
                        .load(MainActivity.adList.get(randomAdIndex).getAds_icon())
                        .into(adIcon);

                adName.setText(MainActivity.adList.get(randomAdIndex).getAds_name());

                closeAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                });

                adMedia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no installed app can handle the URL, startActivity throws and the
                        // catch logs it. The dialog then stays open, because dismiss comes after
                        // the call. FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
                        try {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.adList.get(randomAdIndex).getAds_url()));
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                installBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same handling as the media image: the install text opens the same
                        // entry's URL.
                        try {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.adList.get(randomAdIndex).getAds_url()));
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the category and language requests back to back, and their callbacks run independently
     * and in either order. Only the categories answer starts the first video page, so the feed
     * waits on it. A failed languages request just leaves languageAdapter unset.
     */
    private void loadCategories() {
        if (isNetworkAvailable()) {
            Call<Category> categoriesCall = ApiClient.getRetrofit().create(VideoService.class).getVideoCategories();
            categoriesCall.enqueue(new Callback<Category>() {
                @Override
                public void onFailure(Call<Category> call, Throwable t) {
                    // Every dialog_keyerror dialog in this class works this way: tryagain only
                    // dismisses it, nothing is sent again, and show is skipped once the activity
                    // is finishing.
                    Dialog dialog = new Dialog(VideoActivity.this);
                    // Requested before setContentView, as window features must be.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_keyerror);

                    LinearLayout tryAgain = dialog.findViewById(R.id.tryagain);
                    tryAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    if (!isFinishing()) {
                        dialog.show();
                    }
                }

                @Override
                public void onResponse(Call<Category> call, Response<Category> response) {
                    try {
                        // When raw().code() is not 200, the same error dialog is shown as for a
                        // failed call, and no data is replaced.
                        if (response.raw().code() != 200) {
                            Dialog dialog = new Dialog(VideoActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.dialog_keyerror);

                            LinearLayout tryAgain = dialog.findViewById(R.id.tryagain);
                            tryAgain.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            if (!isFinishing()) {
                                dialog.show();
                            }
                        } else if (response.body().isStatus()) {
                            try {
                                if (response.isSuccessful()) {
                                    // The response's list replaces the static field, so
                                    // setupListeners' handlers index it on the next tap.
                                    categories = response.body().getDatas();
                                    if (categories.size() != 0) {
                                        // The first category becomes the selection, and page 1 is
                                        // requested before the adapter exists. That request is
                                        // asynchronous, so its answer is handled after this method
                                        // has set the adapter below.
                                        selectedCategoryId = categories.get(0).getId();
                                        loadFirstPage(selectedCategoryId);
                                        categories.get(0).setSelected(true);
                                    }
                                    // The adapter is created even for an empty list, which leaves
                                    // the row shown with no items.
                                    categoryAdapter = new CategoryAdapter(VideoActivity.this, categories);
                                    categoryRecycler.setAdapter(categoryAdapter);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            Call<Category> call = ApiClient.getRetrofit().create(VideoService.class).getVideoLanguages();
            call.enqueue(new Callback<Category>() {
                @Override
                public void onFailure(Call<Category> call, Throwable t) {
                    Dialog dialog = new Dialog(VideoActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_keyerror);

                    LinearLayout tryAgain = dialog.findViewById(R.id.tryagain);
                    tryAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    if (!isFinishing()) {
                        dialog.show();
                    }
                }

                @Override
                public void onResponse(Call<Category> call, Response<Category> response) {
                    try {
                        if (response.raw().code() != 200) {
                            Dialog dialog = new Dialog(VideoActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.dialog_keyerror);
                            LinearLayout tryAgain = dialog.findViewById(R.id.tryagain);
                            tryAgain.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            if (!isFinishing()) {
                                dialog.show();
                            }
                        } else if (response.body().isStatus()) {
                            try {
                                if (response.isSuccessful()) {
                                    // No selection is made from languages; only the categories
                                    // answer picks the initial id.
                                    languages = response.body().getDatas();
                                    languageAdapter = new CategoryAdapter(VideoActivity.this, languages);
                                    languageRecycler.setAdapter(languageAdapter);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        } else {
            // Without a network, neither request is sent. setCancelable(false) blocks the default
            // back and outside-touch cancel, so leaving this dialog depends on the two listeners
            // attached here.
            Dialog dialog = new Dialog(VideoActivity.this);
            dialog.setContentView(R.layout.dialog_nointernet);
            dialog.setCancelable(false);

            LinearLayout tryAgain = dialog.findViewById(R.id.tryagain);
            tryAgain.setOnClickListener(new VideoDialogClickListener(this, dialog));
            dialog.show();
            dialog.setOnKeyListener(new DialogBackKeyListener(dialog));
        }
    }

    /**
     * Checks only at call time. getActiveNetworkInfo returns null when there is no default
     * network, and a network that is present but not connected also counts as unavailable.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Ignored while an earlier like request is pending. likeEnabled is restored when the request
     * ends, whatever the answer.
     */
    public void likeVideo(final int position, final VideoList_Model.Datas.Datass datas) {
        if (likeEnabled) {
            // The gate is shared by every video, so a double tap on another row while a like is
            // pending is dropped, not queued.
            likeEnabled = false;

            Call<VideoModel> likeCall = ApiClient.getRetrofit().create(VideoService.class).updateVideo(datas.getId(), 4);
            likeCall.enqueue(new Callback<VideoModel>() {
                @Override
                public void onFailure(Call<VideoModel> call, Throwable t) {
                    // A failure only reopens the gate; the video keeps its previous like state.
                    likeEnabled = true;
                }

                @Override
                public void onResponse(Call<VideoModel> call, Response<VideoModel> response) {
                    likeEnabled = true;
                    try {
                        // Only while the list still holds this video at this index: a reload in
                        // between has replaced the list.
                        if (response.raw().code() == 200 && response.body().isStatus() && videos.indexOf(datas) == position) {
                            // datas is the very object held at position, so removing and re-adding
                            // it there leaves the order unchanged. The visible change is the liked
                            // flag and the count taken from the response.
                            videos.remove(position);
                            datas.setLiked("1");
                            datas.setVideo_like(response.body().getData().getVideo_like());
                            videos.add(position, datas);
                            videoAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Called once from onCreate, and onBackPressed uses the object built here. Every method of the
     * listener is empty, so a load success or failure changes nothing in this activity.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.videoplay_back_inter));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void f() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void k() {
            }

            @Override
            public void h() {
            }

            @Override
            public void l() {
            }

            @Override
            public void m() {
            }
        });
    }

    /**
     * Appends page pageNo of selectedCategoryId to videos. It is called from loadNextPage, after
     * which setupPaging raises isLoadingMore; the callbacks below lower it again.
     */
    public void loadVideoPage(int pageNo) {
        if (isNetworkAvailable()) {
            Call<VideoList_Model> pageCall = ApiClient.getRetrofit().create(VideoService.class).getVideoList(selectedCategoryId, pageNo);
            pageCall.enqueue(new Callback<VideoList_Model>() {
                @Override
                public void onFailure(Call<VideoList_Model> call, Throwable t) {
                    // pageNumber was already advanced by loadNextPage, so this page is not asked
                    // for again. The next trigger requests the following number.
                    isLoadingMore = false;
                    Dialog dialog = new Dialog(VideoActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_keyerror);

                    LinearLayout tryAgain = dialog.findViewById(R.id.tryagain);
                    tryAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    if (!isFinishing()) {
                        dialog.show();
                    }
                }

                @Override
                public void onResponse(Call<VideoList_Model> call, Response<VideoList_Model> response) {
                    // Re-enables the paging trigger, whatever the answer. An empty page adds
                    // nothing.
                    isLoadingMore = false;
                    try {
                        if (response.raw().code() != 200) {
                            Dialog dialog = new Dialog(VideoActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.dialog_keyerror);
                            LinearLayout tryAgain = dialog.findViewById(R.id.tryagain);
                            tryAgain.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            if (!isFinishing()) {
                                dialog.show();
                            }
                        } else if (response.body().isStatus()) {
                            if (response.isSuccessful()) {
                                try {
                                    isLoadingVideos = false;
                                    latestPage = response.body().getData().getDatass();
                                    // last is fixed before the loop, so inserted ad rows do not
                                    // change how many items are copied. Example: with 14 rows and
                                    // a page of 10, i runs from 14 to 23 while j indexes the page
                                    // from 0 to 9.
                                    int last = videos.size() + latestPage.size();
                                    if (latestPage.size() != 0) {
                                        int j = 0;
                                        for (int i = videos.size(); i < last; i++) {
                                            videos.add(latestPage.get(j));
                                            // an ad item follows every adInterval videos
                                            if (adsEnabled) {
                                                adCounter++;
                                                if (adCounter == adInterval) {
                                                    adCounter = 0;
                                                    videos.add(new VideoList_Model.Datas.Datass().setViewType(1));
                                                }
                                            }
                                            j = j + 1;
                                        }
                                        // notifyDataSetChanged rebinds every row, not only the
                                        // appended ones.
                                        videoAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // This branch sends nothing and does not clear isLoadingMore, so once setupPaging sets
            // it the paging listener stays silent. In this class only the callbacks above and
            // retryLoadCategories clear it.
            Dialog dialog = new Dialog(VideoActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_nointernet);
            dialog.setCancelable(false);
            LinearLayout tryAgain = dialog.findViewById(R.id.tryagain);
            tryAgain.setOnClickListener(new VideoConfirmClickListener(this, dialog));
            dialog.show();
            dialog.setOnKeyListener(new PopupBackKeyListener(dialog));
        }
    }

    /**
     * M0 is given this activity, the same argument playVideo passed to D0, and then W is called.
     * The field itself is not cleared.
     */
    public void releasePlayer() {
        if (player != null) {
            player.M0(this);
            player.W();
        }
    }

    /**
     * Called once, from loadFirstPage's first successful answer. After that videoAdapter is
     * non-null, which is how loadFirstPage knows not to add the listeners again.
     */
    public void setupVideoPager() {
        videoAdapter = new VideoAdapter2(context, videos, VideoItemClickListener.instance, this);
        videoRecycler.setAdapter(videoAdapter);
        videoRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled fires many times during one swipe and also after layout changes. Each
                // call releases the player and, for a video row, builds a new one through
                // playVideo.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                currentPosition = lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

                releasePlayer();

                int viewType = 2;
                try {
                    // While no row is fully visible, currentPosition is -1, so get throws and
                    // viewType stays 2. playVideo(-1) then throws in turn into the catch below, so
                    // nothing plays until a row settles.
                    viewType = videos.get(currentPosition).getViewType();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                // view type 2 is a playable video, anything else stops playback
                if (viewType == 2) {
                    try {
                        playVideo(currentPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // progressBar is shown only by e, so hiding it here keeps it off while a
                    // non-video row is on screen.
                    releasePlayer();
                    if (player != null) {
                        progressBar.setVisibility(View.GONE);
                        player.n0(false);
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh player for the item at position and attaches it to that row's PlayerView. The URI comes
     * from getVideo_thumb().
     */
    public void playVideo(int position) {
        VideoList_Model.Datas.Datass video = videos.get(position);
        c.b.b.b.n1.c_2 trackSelector = new c.b.b.b.n1.c_2();
        // A new player object is built on every call; the earlier one is not reused.
        a1 exoPlayer = b0.a(context, new z(context), trackSelector, new x());

        String appName = context.getResources().getString(R.string.app_name);
        String versionName = "?";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // version stays "?"
        }
        // The user agent has the form appName/version (Linux;Android release) ExoPlayerLib/2.11.6,
        // with "?" as the version when the package lookup fails.
        String userAgent = appName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE +
                ") " + "ExoPlayerLib/2.11.6";
        com.google.android.exoplayer2.upstream.r dataSourceFactory =
                new com.google.android.exoplayer2.upstream.r(context, h0.N(context, userAgent));

        exoPlayer.U(new c.b.b.b.l1.p.b_2(dataSourceFactory).a(Uri.parse(video.getVideo_thumb())));
        // D0 receives this activity, the same argument that releasePlayer later passes to M0.
        exoPlayer.D0(this);
        // findViewByPosition returns null when that row has no view. The NullPointerException then
        // reaches the scroll listener's catch before the player field is reassigned, so the field
        // keeps its earlier object.
        PlayerView playerView = layoutManager.findViewByPosition(position).findViewById(R.id.playerview);
        playerView.setPlayer(exoPlayer);

        exoPlayer.n0(true);
        player = exoPlayer;

        // The touch listener keeps exoPlayer and this position and video. VideoGestureListener
        // reads u0() from that object but calls n0 on activity.player, and the two differ once a
        // later playVideo has replaced the field.
        playerView.setOnTouchListener(new VideoTouchListener(this, exoPlayer, position, video));
    }

    @Override
    public void f(boolean enabled) {
    }

    /**
     * Replaces videos with page 1 of the given id and shows it from the top; the first list also
     * sets up the pager and paging listeners. A second call is ignored while one is in flight.
     */
    public void loadFirstPage(int categoryId) {
        // Without a network no request is sent and isLoadingVideos is left untouched. The retry
        // listener is given categoryId, the id this call was made for.
        if (!isNetworkAvailable()) {
            Dialog dialog = new Dialog(VideoActivity.this);
            dialog.setContentView(R.layout.dialog_nointernet);
            dialog.setCancelable(false);

            LinearLayout tryAgain = dialog.findViewById(R.id.tryagain);
            tryAgain.setOnClickListener(new VideoRetryClickListener(this, dialog, categoryId));
            dialog.show();
            dialog.setOnKeyListener(new VideoDialogBackKeyListener(dialog));
        } else if (!isLoadingVideos) {
            isLoadingVideos = true;
            Call<VideoList_Model> call = ApiClient.getRetrofit().create(VideoService.class).getVideoList(categoryId, 1);
            call.enqueue(new Callback<VideoList_Model>() {
                @Override
                public void onFailure(Call<VideoList_Model> call, Throwable t) {
                    isLoadingVideos = false;
                    Dialog dialog = new Dialog(VideoActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_keyerror);
                    LinearLayout tryAgain = dialog.findViewById(R.id.tryagain);
                    tryAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    if (!isFinishing()) {
                        dialog.show();
                    }
                }

                @Override
                public void onResponse(Call<VideoList_Model> call, Response<VideoList_Model> response) {
                    // Lowered before any parsing, so every outcome below, a thrown exception
                    // included, lets the next call through.
                    isLoadingVideos = false;
                    try {
                        // A response where raw().code() is not 200 ends here with no dialog.
                        if (response.raw().code() != 200) {
                            return;
                        }
                        // Reached only with raw code 200. A false isStatus gets the error dialog,
                        // and a null body throws into the outer catch, which shows the same
                        // dialog.
                        if (!response.body().isStatus() || !response.isSuccessful()) {
                            Dialog dialog = new Dialog(VideoActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.dialog_keyerror);
                            LinearLayout tryAgain = dialog.findViewById(R.id.tryagain);
                            tryAgain.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            if (!isFinishing()) {
                                dialog.show();
                            }
                            return;
                        }
                        try {
                            // Both lists are cleared before the new page is read. If getData() or
                            // getDatass() throws, videos stays empty and the inner catch only
                            // logs.
                            if (videos != null) {
                                videos.clear();
                            }

                            if (latestPage != null) {
                                // latestPage still refers to the previous response's list, so this
                                // empties that list object before the field is pointed at the new
                                // one.
                                latestPage.clear();
                            }

                            latestPage = response.body().getData().getDatass();
                            for (int i = 0; i < latestPage.size(); i++) {
                                videos.add(latestPage.get(i));
                                // Same ad-row rule as in loadVideoPage, with adCounter carried
                                // over from before the reload.
                                if (adsEnabled) {
                                    adCounter++;
                                    if (adCounter == adInterval) {
                                        adCounter = 0;
                                        videos.add(new VideoList_Model.Datas.Datass().setViewType(1));
                                    }
                                }
                            }
                            // Page 1 is in, so the paging listener's next request is page 2.
                            pageNumber = 2;
                            // The scroll listeners come with the first list only; a reload shows
                            // its list through the same adapter, from the top.
                            if (videoAdapter == null) {
                                setupVideoPager();
                                setupPaging();
                            } else {
                                videoRecycler.setAdapter(videoAdapter);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Dialog dialog = new Dialog(VideoActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.dialog_keyerror);
                        LinearLayout tryAgain = dialog.findViewById(R.id.tryagain);
                        tryAgain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        if (!isFinishing()) {
                            dialog.show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Only states 2, 3 and 4 are handled; other values leave the progress bar as it is.
     * progressBar is a single view shared by whichever row is playing.
     */
    @Override
    public void e(boolean playWhenReady, int state) {
        if (state == 2) { // buffering
            progressBar.setVisibility(View.VISIBLE);
        } else if (state == 3) { // ready
            progressBar.setVisibility(View.GONE);
        } else if (state == 4) { // ended: move on to the next item
            // The scroll started here reaches setupVideoPager's onScrolled, which releases this
            // player and plays the next row, or stops if that row is an ad. Example: a video at
            // index 6 ending scrolls to 7.
            videoRecycler.getLayoutManager().smoothScrollToPosition(videoRecycler, new RecyclerView.State(), currentPosition + 1);
        }
    }

    /**
     * Called once, right after setupVideoPager, so videoRecycler ends up with two scroll listeners
     * that both run on every scroll.
     */
    public void setupPaging() {
        videoRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoadingMore && linearLayoutManager != null) {
                    // Fires when findLastVisibleItemPosition() equals the last index of videos, ad items included.
                    if (linearLayoutManager.findLastVisibleItemPosition() == videos.size() - 1) {
                        loadNextPage();
                        // Raised after the call returns. The answer arrives asynchronously, so its
                        // callback, which lowers the flag, runs after this line.
                        isLoadingMore = true;
                    }
                }
            }
        });

    }

    /**
     * Sends the current pageNumber and advances it right away, before any answer arrives.
     */
    public void loadNextPage() {
        loadVideoPage(pageNumber);
        pageNumber++;
    }

    /**
     * Dismisses the dialog and repeats loadCategories, which builds a new dialog if there is still
     * no network. It also lowers isLoadingMore so the paging listener can fire again.
     */
    public void retryLoadCategories(Dialog dialog, View view) {
        dialog.dismiss();
        loadCategories();
        isLoadingMore = false;
    }

    @Override
    public void i(int reason) {
    }

    /**
     * Inset handling for the decor view goes to WindowInsetsPaddingListener.instance. The request
     * that follows asks the system to dispatch insets again so the listener runs now. The status
     * bar colour is set only from API 21, where setStatusBarColor exists.
     */
    public void setupStatusBar() {
        View decorView = getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener(WindowInsetsPaddingListener.instance);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            decorView.requestApplyInsets();
        } else {
            decorView.requestFitSystemWindows();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first and finishes the activity. The ad code after it still
        // runs within this same call, and paused is still false then, since onPause comes later.
        super.onBackPressed();
        try {
            if (interstitialAd != null && interstitialAd.b() && (!paused)) {
                interstitialAd.i();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_status_view);
        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            setupStatusBar();
        }

        paused = Boolean.FALSE;
        // context must be set before setupRecyclerViews, which builds layoutManager from it, and
        // before playVideo uses it.
        context = this;

        loadInterstitialAd();

        // Order matters. Views are looked up before listeners and layout managers use them, and
        // loadCategories comes last because its callbacks fill those recyclers and start the first
        // page.
        initViews();
        setupListeners();
        setupRecyclerViews();

        loadCategories();

        // The ad button is shown and wired only when MainActivity.adList is non-empty, which is
        // the precondition of showAdDialog's random pick.
        if (MainActivity.adList != null && MainActivity.adList.size() > 0) {
            adImage.setVisibility(View.VISIBLE);
            showAdDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        paused = Boolean.TRUE;
        if (player != null) {
            player.W();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = Boolean.TRUE;
        if (player != null) {
            player.n0(false);
        }
    }

    @Override
    public void onResume() {
        // Only paused is cleared; no call is made on player, so it stays as onPause left it.
        paused = Boolean.FALSE;
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        paused = Boolean.TRUE;
        if (player != null) {
            player.n0(false);
        }
    }
}
