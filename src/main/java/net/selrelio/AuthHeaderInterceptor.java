package net.selrelio;

import e.a0;
import e.g0;
import e.i0;

import java.io.IOException;

/**
 * Adds the authorization and content type headers to every request.
 */
public final class AuthHeaderInterceptor implements a0 {

    /**
     * Holds no state, so one shared instance can serve every client.
     */
    public static final AuthHeaderInterceptor instance = new AuthHeaderInterceptor();

    @Override
    public final i0 intercept(a_2 chain) throws IOException {
        g0.a_2 builder = chain.request().g();
        // Both values are fixed strings, so every request gets the same header pair whoever sends
        // it.
        builder.a("Authorization", "YOUR_AUTHORIZATION_TOKEN");
        builder.a("content-type", "application/json");
        return chain.d(builder.b());
    }
}
