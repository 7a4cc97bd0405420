/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns null
 * until the system has created the application.
 */
package com.sytenia.shortvideoapp;

import android.app.Application;

/**
 * The application. Its instance is kept for code that has no context at hand, such as ApiClient.
 */
public class SnackVideoApp extends Application {
    private static SnackVideoApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static SnackVideoApp getInstance() {
        return instance;
    }

    /**
     * The server's address, from the base_url setting. It ends with "/".
     */
    public String getBaseUrl() {
        return getString(R.string.base_url);
    }
}
