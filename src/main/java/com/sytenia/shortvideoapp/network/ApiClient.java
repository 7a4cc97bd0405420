/*
 * Lazily builds the shared Retrofit instance for the video endpoints. Its OkHttp client uses
 * AuthHeaderInterceptor.instance, 100-second connect and read timeouts, and Gson parsing.
 */
package com.sytenia.shortvideoapp.network;

import com.sytenia.shortvideoapp.SnackVideoApp;

import okhttp3.OkHttpClient;

import net.selrelio.AuthHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Read once during class initialization, so SnackVideoApp's instance must exist before
     * ApiClient is first touched.
     */
    public static String baseUrl = SnackVideoApp.getInstance().getBaseUrl();
    private static Retrofit retrofit = null;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
            okHttpClient.addInterceptor(AuthHeaderInterceptor.instance);
            okHttpClient.connectTimeout(100, TimeUnit.SECONDS);
            okHttpClient.readTimeout(100, TimeUnit.SECONDS);
            builder.client(okHttpClient.build());
            builder.addConverterFactory(GsonConverterFactory.create());
            retrofit = builder.build();
        }
        return retrofit;
    }

}
