/*
 * Checks the launch screen: it finishes on its own once its interstitial has loaded, and the home
 * screen it starts goes on to load its promoted apps; back is ignored.
 */
package com.sytenia.shortvideoapp;

import com.sytenia.shortvideoapp.activity.MainActivity;
import com.sytenia.shortvideoapp.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void launcherOpensHomeOnceTheInterstitialHasLoaded() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Host.waitFor(splash::isFinishing);
        assertTrue(splash.interstitialAd.b());
        // Starts the home screen from the intent the splash left behind, failing if that intent
        // does not name MainActivity.
        MainActivity home = Host.follow(splash, MainActivity.class);
        Host.waitFor(() -> home.adNameSetting.getText().length() > 0);
    }

    @Test
    public void backIsIgnoredOnTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        splash.onBackPressed();
        // Back must leave the splash running.
        assertFalse(splash.isFinishing());
    }
}
