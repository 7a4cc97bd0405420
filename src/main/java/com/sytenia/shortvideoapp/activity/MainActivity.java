/*
 * Home screen that combines a navigation drawer, a Google Mobile Ads banner and native ad, and a
 * list of other apps fetched with Retrofit. onCreate starts the update check, binds views, wires
 * listeners and then starts the three ad loads. The fetched list sits in the static adList.
 * showMainAd, showAdDialog and showDrawerAd each pick from it at random, and a Handler re-posts
 * rotateAdsTask every three seconds to refresh the drawer entry. The video and creation buttons
 * request storage permissions, which onRequestPermissionsResult turns into a screen launch or the
 * app settings page. A local broadcast receiver is active only between onResume and onPause.
 */
package com.sytenia.shortvideoapp.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sytenia.shortvideoapp.AppUtils;
import com.sytenia.shortvideoapp.R;
import com.sytenia.shortvideoapp.SnackVideoApp;
import com.sytenia.shortvideoapp.custom_ads.NativeAdModel;
import com.sytenia.shortvideoapp.custom_ads.nativead.NativeClient;
import com.sytenia.shortvideoapp.custom_ads.nativead.NativeService;
import com.sytenia.shortvideoapp.util.AppConstants;
import com.sytenia.shortvideoapp.util.RateDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.messaging.FirebaseMessaging;

import ui.listeners.MainDialogClickListener;
import ui.listeners.MainFeedbackClickListener;
import ui.listeners.MainAdLoadedListener;
import ui.listeners.MainShareAppClickListener;
import ui.listeners.MainDrawerAdClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    /**
     * Filled in checkForUpdate from the installed versionName before VersionCheckTask starts, so
     * it is set by the time onPostExecute compares it.
     */
    String appVersion;
    /**
     * Written on the worker thread in doInBackground and read on the main thread in onPostExecute;
     * stays null when the scrape fails.
     */
    String storeVersion;
    public LinearLayout adSettingLayout,adLayout;
    public FrameLayout nativeAdContainer;
    public FrameLayout bannerContainer;
    public ImageView mainAdImage,adIconSetting,videoButton, creationButton;
    public TextView adNameSetting;
    /**
     * Created with no looper argument during activity construction, so it binds to the main thread
     * and rotateAdsTask touches views on the UI thread.
     */
    public Handler handler= new Handler();
    /**
     * Chosen by showMainAd and read later by the adSettingLayout click listener, so a click opens
     * whichever ad was drawn most recently.
     */
    public int currentAdIndex;
    /**
     * Static, so every instance shares one list; loadAds clears it, and a new instance therefore
     * empties the list an older one was showing. It holds only entries whose package is not
     * installed.
     */
    public static ArrayList<NativeAdModel.Datass> adList=new ArrayList<>();
    public TextView adsText,adNameText;
    public ImageView rateButton,adImage,drawerButton;
    public CardView adCard;
    public RelativeLayout drawerAdLayout;
    /**
     * Overwritten on each showDrawerAd pass with the URL of the entry just shown in the drawer.
     */
    public String adUrl;
    public View dividerView;
    private AdView bannerAdView;
    public DrawerLayout drawerLayout;
    public LinearLayout rateUsLayout, hotAppLayout, feedbackLayout, privacyPolicyLayout, shareLayout;
    /**
     * The native ad now on screen; displayNativeAd and onDestroy both call a() on it before it is
     * replaced or the activity ends.
     */
    private UnifiedNativeAd currentNativeAd;
    /**
     * Built in onCreate, registered in onResume and unregistered in onPause, so broadcasts
     * arriving while paused are not handled.
     */
    private BroadcastReceiver messageReceiver;

    /**
     * Loads the banner only when the reported height exceeds 1280 pixels. For example, a
     * 1920-pixel-tall display loads it, while exactly 1280 hides the adsText caption and creates
     * no AdView.
     */
    private void setupBannerAd(){
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        if (metrics.heightPixels>1280){
            loadBannerAd();
        }else {
            adsText.setVisibility(View.GONE);
        }
    }
    /**
     * The AdView is added to bannerContainer and given its listener before the request. A failed
     * load then reaches onAdFailedToLoad, which hides the adsText caption so it does not label an
     * empty slot.
     */
    private void loadBannerAd(){
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_id));
        bannerContainer.addView(bannerAdView);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void f() {
            }

            @Override
            public void h() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adsText.setVisibility(View.GONE);
            }

            @Override
            public void k() {
            }

            @Override
            public void l() {
                adsText.setVisibility(View.GONE);
            }

            @Override
            public void m() {
            }
        });
        // Must follow addView and setAdListener; requestBannerAd also sets the size, which has to
        // happen before loadAd.
        requestBannerAd();
    }
    /**
     * Must run after setContentView and before setupClickListeners, loadAds and setupBannerAd,
     * which all dereference these fields.
     */
    private void bindViews() {
        mainAdImage = findViewById(R.id.ads);
        adCard = findViewById(R.id.ad_card_drwaer);
        adNameSetting = findViewById(R.id.ads_name_setting);
        adIconSetting = findViewById(R.id.ads_icon_setting);
        adSettingLayout = findViewById(R.id.ad_lay_setting);
        adsText = findViewById(R.id.ads_txt);
        bannerContainer = findViewById(R.id.banner_main);
        nativeAdContainer = findViewById(R.id.native_frame);
        rateButton = findViewById(R.id.rate);
        adImage = findViewById(R.id.adsimg);
        adNameText = findViewById(R.id.adsname);
        drawerAdLayout = findViewById(R.id.drawerads);
        dividerView = findViewById(R.id.view_line);
        adLayout = findViewById(R.id.ad_layy);
        videoButton = findViewById(R.id.video);
        creationButton = findViewById(R.id.creation);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerButton = findViewById(R.id.drawer);
        rateUsLayout = findViewById(R.id.rateus);
        feedbackLayout = findViewById(R.id.feedback);
        privacyPolicyLayout = findViewById(R.id.privacypolicy);
        shareLayout = findViewById(R.id.shareapp);
        hotAppLayout = findViewById(R.id.hotapp);
    }
    /**
     * Re-posts itself every 3000 ms, so once started it keeps refreshing the drawer entry until
     * onDestroy removes it from the handler.
     */
    public Runnable rotateAdsTask = new Runnable() {
        @Override
        public void run() {
            showDrawerAd();
            handler.postDelayed(this, 3000L);
        }
    };
    /**
     * The first refresh comes after 1000 ms, then one every 3 s. Each call starts its own
     * self-reposting chain, so calling this twice doubles the refresh rate.
     */
    public void startAdRotation() {
        handler.postDelayed(rotateAdsTask, 1000);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_act);
        // Runs before bindViews because it touches no views; its only UI, the update dialog,
        // appears later from onPostExecute.
        checkForUpdate();
        bindViews();
        setupClickListeners();
        loadNativeAd();
        loadAds();
        setupBannerAd();
        // Created here but not registered. On registrationComplete it passes the fixed string to
        // FirebaseMessaging's j and logs the stored id; on pushNotification it shows the message
        // extra in a toast.
        messageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("registrationComplete")) {
                    FirebaseMessaging.getInstance().j("global_shortvideoapp");
                    logRegistrationId();
                } else if (intent.getAction().equals("pushNotification")) {
                    String message = intent.getStringExtra("message");
                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * The list is cleared first, so a reload never duplicates entries. The catch only sees a
     * NullPointerException thrown while building or enqueueing the call. Exceptions inside the
     * callbacks run later on another call stack and are not caught here.
     */
    private void loadAds() {
        adList.clear();
        try {
            if (isNetworkAvailable()) {
                // enqueue runs the request off the main thread, and Retrofit on Android delivers
                // onResponse and onFailure on the main thread, which is why the callbacks can
                // touch views directly.
                NativeClient.getRetrofit().create(NativeService.class).getAds().enqueue(new Callback<NativeAdModel>() {
                    @Override
                    public void onFailure(Call<NativeAdModel> call, Throwable t) {
                        // On a network or parse failure the list stays empty, so rotation never
                        // starts and mainAdImage keeps its initial state.
                        Toast.makeText(MainActivity.this, "Failed to load", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<NativeAdModel> call, Response<NativeAdModel> response) {
                        // body() is only read after isSuccessful(), since an error response has no
                        // parsed body. A screen already destroyed (turned, say) starts nothing; the
                        // screen that replaced it loads its own list.
                        if (!isDestroyed() && response.isSuccessful() && response.body().getStatus()) {
                            // Filtering example: 5 entries with 2 packages already installed leave
                            // 3 in adList, and rotation starts. If all 5 are installed, adList
                            // stays empty, nothing starts and no toast is shown.
                            if (response.body().getDatass().size() > 0) {
                                for (int i=0;i<response.body().getDatass().size();i++){
                                    if (!isPackageInstalled(response.body().getDatass().get(i).getAds_package_name())){
                                        adList.add(response.body().getDatass().get(i));
                                    }
                                }
                                if (adList != null && adList.size() > 0) {
                                    // Rotation shows its first drawer entry after 1 s, while
                                    // showMainAd fills the drawer settings entry at once.
                                    startAdRotation();
                                    showMainAd();
                                    mainAdImage.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Toast.makeText(MainActivity.this, "No Data!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            } else {
                // Offline, every view that would show a fetched app is hidden, because the list
                // will stay empty.
                adLayout.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                hotAppLayout.setVisibility(View.GONE);
                adCard.setVisibility(View.GONE);
            }
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }
    /**
     * A new index is drawn only when the list is non-empty. With an empty list, the get below
     * throws with the old index, and the outer catch swallows it, leaving the entry unchanged.
     */
    public void showMainAd() {
        try {
            if (adList.size() !=0){
                Random random = new Random();
                currentAdIndex = random.nextInt(adList.size());
            }
            // The media image is center-cropped first and then given 16-pixel rounded corners, in
            // that order.
            Glide.with(this)
                    .load(adList.get(currentAdIndex).getAds_media())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(16)))
                    .into(adIconSetting);
            adNameSetting.setText(adList.get(currentAdIndex).getAds_name());
            // The listener reads currentAdIndex at click time, so a later showMainAd call changes
            // which URL this same listener opens.
            adSettingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adList.get(currentAdIndex).getAds_url()));
                        // FLAG_ACTIVITY_NEW_TASK opens the URL in its own task rather than on top
                        // of this activity's stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Expects a non-empty adList, since nextInt(0) throws; the only caller, the mainAdImage click,
     * checks the size first. One random index is captured as final nextInt, so the media, icon,
     * name and both click targets all refer to the same entry. The views are filled after show,
     * and the dialog displays the update.
     */
    public void showAdDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.customnativedialog, null);
        ImageView imageView = dialogView.findViewById(R.id.ads_media);
        ImageView adIconCard = dialogView.findViewById(R.id.ads_icon);
        TextView adNameCard = dialogView.findViewById(R.id.ads_name);
        TextView installCard = dialogView.findViewById(R.id.installbtn);
        ImageView closeButton = dialogView.findViewById(R.id.closead);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);
        AlertDialog nadialog = builder.create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        nadialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!isFinishing()) {
            nadialog.show();
        }
        Random random = new Random();
        final int nextInt = random.nextInt(adList.size());
        Glide.with(this).load(adList.get(nextInt).getAds_media ())
                .into(imageView);
        Glide.with(this).load(adList.get(nextInt).getAds_icon()).into(adIconCard);
        adNameCard.setText(adList.get(nextInt).getAds_name ());
        // Dismissal is skipped while the activity is finishing, matching the guard used when
        // showing.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    nadialog.dismiss();
                }
            }
        });
        // Tapping the media image and tapping the install text both open the same URL and then
        // close the dialog.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adList.get(nextInt).getAds_url()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    if (!isFinishing()) {
                        nadialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        installCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adList.get(nextInt).getAds_url()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    if (!isFinishing()) {
                        nadialog.dismiss();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }
    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed. That
     * exception is the false case; any normal return means it is installed.
     */
    public boolean isPackageInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    private void setupClickListeners() {
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new RateDialog(MainActivity.this, false).show();
            }
        });
        drawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A single button toggles the start drawer open or closed depending on its current
                // state.
                if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.openDrawer(GravityCompat.START);
                } else {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
            }
        });
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100 routes to VideoActivity in onRequestPermissionsResult, and 110
                // routes to CreationActivity; both ask for the same two permissions.
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
            }
        });
        creationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 110);
            }
        });

        // These drawer rows delegate to separate listener classes, each given this activity.
        rateUsLayout.setOnClickListener(new MainDialogClickListener(this));
        shareLayout.setOnClickListener(new MainShareAppClickListener(this));
        feedbackLayout.setOnClickListener(new MainFeedbackClickListener(this));
        privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                SnackVideoApp app = SnackVideoApp.getInstance();
                // The page URL is the application's base URL joined with a fixed page name; the
                // drawer is closed first so it is shut when the user returns.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getBaseUrl() + "galaxyprivacypolicy.php"));
                startActivity(intent);
            }
        });
        // The animation starts here, before any list is loaded; loadAds makes the image visible
        // only after a non-empty result.
        mainAdImage.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.ad_anim));
        mainAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list gets a toast instead of showAdDialog, which would throw on
                // nextInt(0).
                if (adList.size() == 0) {
                    Toast.makeText(MainActivity.this, "No more apps", Toast.LENGTH_SHORT).show();
                } else {
                    showAdDialog();
                }
            }
        });
    }

    /**
     * Calls a() on the previous ad before keeping the new one, the same call onDestroy makes. The
     * container is emptied before the new view is added, so at most one native view is shown. An
     * exception while inflating or filling is caught and leaves the old container contents
     * untouched.
     */
    public void displayNativeAd(UnifiedNativeAd nativeAd) {
        if (currentNativeAd != null) {
            currentNativeAd.a();
        }
        try {
            currentNativeAd = nativeAd;
            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.native_layout, null);
            populateNativeAdView(nativeAd, adView);
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads regId from the private preferences file; if nothing was ever stored, the log line
     * shows null.
     */
    private void logRegistrationId() {
        String regId = getApplicationContext().getSharedPreferences("ah_firebase_shortvideoapp", Context.MODE_PRIVATE).getString("regId", null);
        Log.e("FCM", "Firebase reg id: " + regId);
    }

    /**
     * Back closes an open drawer first; only a second press with the drawer closed leaves the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread. The returned
     * JSONObject is always empty and unused; only the storeVersion field carries the result. As a
     * non-static inner class, it holds this activity until it finishes.
     */
    private class VersionCheckTask extends AsyncTask<String, String, JSONObject> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                // The page URL is the configured store prefix plus this package name, with hl=en
                // requesting the English page.
                Document document = Jsoup.connect(AppConstants.playStoreUrl + MainActivity.this.getPackageName() + "&hl=en").get();
                // If the fetch throws, or the page has fewer than seven such elements,
                // storeVersion stays null and no dialog is shown.
                storeVersion = document.getElementsByClass("htlgb").get(6).ownText();
            } catch (IOException | IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            return new JSONObject();
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            if (storeVersion != null) {
                // Compares whole strings, ignoring case. For example, 1.0 against 1.0 shows
                // nothing, while 1.0 against 1.0.1, or any other difference in either direction,
                // shows the dialog.
                if (!appVersion.equalsIgnoreCase(storeVersion)) {
                    // The task can finish after the user has left or turned the screen, and a
                    // dialog on a finishing or destroyed activity can crash.
                    if (!isFinishing() && !isDestroyed()) {
                        showUpdateDialog();
                    }
                }
            }
            super.onPostExecute(jsonObject);
        }
    }

    /**
     * Not cancelable, so the user must press Update or NO, THANKS; Update opens the market URI for
     * this package.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Update available");
        builder.setMessage("An update for Hello Video Status is available on Play Store.");
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("NO, THANKS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Picks its own random index, independent of currentAdIndex, so the drawer entry and the
     * settings entry can show different apps. Only Resources.NotFoundException is caught, which
     * covers a missing animation resource.
     */
    public void showDrawerAd() {
        try {
            if (!isFinishing() && adList.size() > 0) {
                Random random =new Random();
                int nextInt =random.nextInt(adList.size());
                Glide.with(this).load(adList.get(nextInt).getAds_icon()).into(adImage);
                adNameText.setText(adList.get(nextInt).getAds_name ());
                adUrl=adList.get(nextInt).getAds_url();
                drawerAdLayout.startAnimation(AnimationUtils.loadAnimation(this,R.anim.shake));
                // A fresh listener is attached on each 3-second tick, replacing the previous one.
                drawerAdLayout.setOnClickListener(new MainDrawerAdClickListener(this));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * Converts the screen width from pixels to density-independent units. For example, 1080 px at
     * density 2.625 gives 411 after the int cast. That width is passed with this context to
     * AdSize.a.
     */
    private AdSize getAdSize() {
        Display display =getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics =new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int adWidth = (int) (((float) displayMetrics.widthPixels) / displayMetrics.density);
        return AdSize.a(this, adWidth);
    }
    /**
     * versionName is read synchronously before the task starts, so appVersion is set before
     * onPostExecute can compare it.
     */
    private void checkForUpdate() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appVersion = packageInfo.versionName;
        //It might take sometime in checking play store for new version, so performing this
        //operation on different thread
        new VersionCheckTask().execute();
    }
    /**
     * Order matters: index 0 is the read permission and index 1 the write permission. The
     * rationale checks look at index 0 only.
     */
    public String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Below API 23 permissions are granted at install, so it always returns true there.
     */
    private boolean hasPermission(String str) {
        return !needsRuntimePermissions() || ContextCompat.checkSelfPermission(this, str) == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Runtime permissions start at API 23.
     */
    private boolean needsRuntimePermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
    /**
     * grantResults is not read; both permissions are re-checked through hasPermission instead. If
     * shouldShowRequestPermissionRationale is false after a denial on API 23+, the permission
     * cannot be requested again in-app, so the app details settings page is opened. When a
     * rationale could still be shown, nothing happens. Both branches follow this logic, with 110
     * written as early returns.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        int sdkInt = Build.VERSION.SDK_INT;
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        if (requestCode == 100) {
            if (hasPermission(permissions[0]) && hasPermission(permissions[1])) {
                startActivity(new Intent(this, VideoActivity.class));
            } else if (sdkInt >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[0])) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivityForResult(intent, 100);
            }
        } else if (requestCode == 110) {
            if (hasPermission(permissions[0]) && hasPermission(permissions[1])) {
                startActivity(new Intent(this, CreationActivity.class));
                return;
            }
            if (sdkInt < Build.VERSION_CODES.M || shouldShowRequestPermissionRationale(permissions[0])) {
                return;
            }
            Intent intent2 = new Intent();
            intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent2.addCategory("android.intent.category.DEFAULT");
            intent2.setData(Uri.parse("package:" + getPackageName()));
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent2.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivityForResult(intent2, 100);
        }
    }
    /**
     * True only when there is an active network that reports itself connected; it does not test
     * whether the server is reachable.
     */
    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * The child views are registered with the ad view before being filled, and setNativeAd comes
     * last. A missing body or call-to-action becomes INVISIBLE and keeps its space, while a
     * missing icon becomes GONE and frees it.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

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
     * The size from getAdSize must be set before loadAd. The fixed string is passed to the
     * builder's c before build.
     */
    private void requestBannerAd() {
        AdRequest.Builder adRequestBuilder=new AdRequest.Builder();
        adRequestBuilder.c("5DE65C26F2B8A8D2DEBE8AC493A8AC5C");
        AdRequest adRequest = adRequestBuilder.build();
        bannerAdView.setAdSize(getAdSize());
        bannerAdView.loadAd(adRequest);
    }
    /**
     * Builds a loader for the ad unit id in resources and hands this activity to
     * MainAdLoadedListener. Both listener overrides only call super. Each call issues one request;
     * a missing string resource is caught and no request is made.
     */
    private void loadNativeAd(){
        try{
            AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_ad));
            builder.e(new MainAdLoadedListener(this));
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void l() {
                    super.l();
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }catch (Resources.NotFoundException e){
            e.printStackTrace();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The same receiver is registered twice, once per action.
        // LocalBroadcastManager.unregisterReceiver in onPause removes every registration of that
        // receiver, so the two stay paired.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,new IntentFilter("pushNotification"));
        AppUtils.onResume(getApplicationContext());
    }
    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onPause();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * Removing rotateAdsTask ends the self-reposting chain; without it, the handler would keep
     * calling showDrawerAd and holding this activity after destruction. The current native ad then
     * gets the same a() call as in displayNativeAd.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacks(rotateAdsTask);
        UnifiedNativeAd nativeAd = currentNativeAd;
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }
}
