/*
 * Drives the feedback screen under Robolectric. Sending with a field left empty must only toast
 * which field is missing. Filling both must start a chooser that wraps a mailto SENDTO intent,
 * whose subject and body carry the app version and the device's brand and model. With activity
 * checking on and no mail app present, a toast is shown instead.
 */
package com.sytenia.shortvideoapp;

import android.content.Intent;
import android.os.Build;

import com.sytenia.shortvideoapp.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void titleAndDescriptionAreRequired() {
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        feedback.descriptionInput.setText("Some words");
        // The title is still empty here, so its check fires even though the description is filled.
        feedback.sendButton.performClick();
        assertEquals("Please enter title.", ShadowToast.getTextOfLatestToast());
        feedback.titleInput.setText("A title");
        feedback.descriptionInput.setText("");
        feedback.sendButton.performClick();
        assertEquals("Please enter description.", ShadowToast.getTextOfLatestToast());
        // Neither failed attempt may start any activity.
        assertNull(shadowOf(feedback).getNextStartedActivity());
    }

    @Test
    public void sendOpensAnEmailChooserWithTheDeviceLines() {
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        feedback.titleInput.setText("Crash");
        feedback.descriptionInput.setText("It stops");
        feedback.sendButton.performClick();
        // The started intent is the chooser, and the mail intent itself rides in its EXTRA_INTENT.
        Intent email = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertEquals("Short Videov.1.0 - Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // Only the start of the body is checked, so anything the body adds after the version line
        // does not affect this test.
        assertTrue(body.startsWith("Title : Crash\nDescription : It stops\n\n" + Build.BRAND + " " + Build.MODEL + "\nv.1.0"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoEmailAppAToastSaysSoAndBackCloses() {
        // With checkActivities on, starting an intent that no installed app resolves throws
        // ActivityNotFoundException, so the send fails as it would on a device without a mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        feedback.titleInput.setText("Crash");
        feedback.descriptionInput.setText("It stops");
        feedback.sendButton.performClick();
        assertEquals("No email application is found.", ShadowToast.getTextOfLatestToast());
        feedback.findViewById(R.id.imageViewBack).performClick();
        assertTrue(feedback.isFinishing());
    }
}
