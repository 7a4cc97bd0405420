/*
 * Retrofit interface with one GET of adslist.php, parsed into NativeAdModel.
 */
package com.sytenia.shortvideoapp.custom_ads.nativead;

import com.sytenia.shortvideoapp.custom_ads.NativeAdModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface NativeService {
    @GET("adslist.php")
    Call<NativeAdModel> getAds();

}
