/*
 * Holds shared paths and links in static fields. The initializers run when the class is first used
 * and call SnackVideoApp.getInstance, so that first use must come after the application's
 * onCreate, or they throw.
 */
package com.sytenia.shortvideoapp.util;

import android.os.Environment;

import com.sytenia.shortvideoapp.R;
import com.sytenia.shortvideoapp.SnackVideoApp;

import java.io.File;

/**
 * All fields are public, non-final statics, so any code can overwrite them, and the tests set
 * savedPath directly.
 */
public class AppConstants {
    /**
     * The saved video last opened from My creations.
     */
    public static String savedPath;
    /**
     * The key of the intent extra that carries a saved video's path.
     */
    public static String savedFilePathKey = "saved_file_path";
    /**
     * Downloads/<saved_directory>/, where downloads land. It ends with a separator, so a file
     * name can be appended directly.
     */
    public static String statusDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            + File.separator + SnackVideoApp.getInstance().getString(R.string.saved_directory) + File.separator;
    /**
     * The store listing URL, from the play_store_url setting; a package name follows it.
     */
    public static String playStoreUrl = SnackVideoApp.getInstance().getString(R.string.play_store_url);
}
