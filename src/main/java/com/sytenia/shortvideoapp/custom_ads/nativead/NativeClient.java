/*
 * Lazily builds one shared Retrofit instance for the ad endpoints. Its base URL is taken from the
 * application object on the first call. Its OkHttp client adds an Authorization header and a
 * content-type header to each request and allows 100 seconds each to connect and to read. Gson
 * parses the responses.
 */
package com.sytenia.shortvideoapp.custom_ads.nativead;

import com.sytenia.shortvideoapp.SnackVideoApp;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NativeClient {
    private static Retrofit retrofit = null;

    public static Retrofit getRetrofit() {
        // Built on the first call; later calls return the same instance, so a base URL change
        // after that is not picked up.
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(SnackVideoApp.getInstance().getBaseUrl());
            OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
            okHttpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    // newBuilder() copies the outgoing request, so these headers are added on top
                    // of whatever the call already set.
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    requestBuilder.addHeader("Authorization", "YOUR_APP_ID");
                    requestBuilder.addHeader("content-type", "application/json");
                    return chain.proceed(requestBuilder.build());
                }
            });
            okHttpClient.connectTimeout(100, TimeUnit.SECONDS);
            okHttpClient.readTimeout(100, TimeUnit.SECONDS);
            builder.client(okHttpClient.build());
            builder.addConverterFactory(GsonConverterFactory.create());
            retrofit = builder.build();
        }
        return retrofit;
    }
}
