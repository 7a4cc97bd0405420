/*
 * Declares the Retrofit calls for categories, languages, paged video lists and video updates, each
 * relative to the client's base URL.
 */
package com.sytenia.shortvideoapp.network;

import com.sytenia.shortvideoapp.model.Category;
import com.sytenia.shortvideoapp.model.VideoList_Model;
import com.sytenia.shortvideoapp.model.VideoModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoService {

    @GET("videocategorieslist.php")
    Call<Category> getVideoCategories();

    @GET("videolanguageslist.php")
    Call<Category> getVideoLanguages();

    /**
     * The arguments become query parameters, for example videolist.php?cat_id=3&page=1.
     */
    @GET("videolist.php")
    Call<VideoList_Model> getVideoList(@Query("cat_id") int categoryId, @Query("page") int page);

    /**
     * The id and type are sent as form fields in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("videoupdate.php")
    Call<VideoModel> updateVideo(@Field("video_id") String videoId, @Field("type") int type);

}
