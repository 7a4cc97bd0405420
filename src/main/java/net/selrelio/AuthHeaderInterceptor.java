/*
 * Adds two fixed headers to each OkHttp request by rebuilding it from a copy and passing the
 * result down the chain.
 */
package net.selrelio;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Adds the authorization and content type headers to every request.
 */
public final class AuthHeaderInterceptor implements Interceptor {

    public static final AuthHeaderInterceptor instance = new AuthHeaderInterceptor();

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends, so any existing headers of the same name stay alongside these.
        builder.addHeader("Authorization", "YOUR_AUTHORIZATION_TOKEN");
        builder.addHeader("content-type", "application/json");
        return chain.proceed(builder.build());
    }
}
