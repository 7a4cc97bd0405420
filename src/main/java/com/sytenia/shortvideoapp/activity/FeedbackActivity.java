/*
 * Collects a feedback title and description and hands them to a mail app through a chooser.
 * onCreate binds the fields and wires the send and back listeners from the listener package, then
 * keeps the soft keyboard hidden when the screen opens. sendEmail checks both fields in order,
 * then builds a mailto intent whose subject and body carry the app name, its version name, the
 * device brand and model, and the SDK level. Every validation or launch problem ends in a single
 * short toast.
 */
package com.sytenia.shortvideoapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.text.StringUtils;
import com.sytenia.shortvideoapp.R;
import ui.listeners.FeedbackBackClickListener;
import ui.listeners.FeedbackSendClickListener;

public class FeedbackActivity extends AppCompatActivity {
    public TextView sendButton;
    public EditText titleInput, descriptionInput;

    private void setListeners() {
        sendButton.setOnClickListener(new FeedbackSendClickListener(FeedbackActivity.this));
    }

    /**
     * Hides the keyboard only when some view has focus. Just after setContentView there may be
     * none, so the window flag from setKeyboardMode does most of the work.
     */
    private void hideKeyboard() {
        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindViews() {
        titleInput = findViewById(R.id.TextTitle);
        descriptionInput = findViewById(R.id.TextDescription);

        sendButton = findViewById(R.id.SendEmail);

        ImageView backButton = findViewById(R.id.imageViewBack);
        backButton.setOnClickListener(new FeedbackBackClickListener(FeedbackActivity.this));
    }

    private void setKeyboardMode() {
        // ALWAYS_HIDDEN keeps the keyboard closed when the window gains focus, even if a text
        // field takes focus first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void sendEmail() {
        String msg = "";

        // Only an exactly empty field fails, so a title made of spaces passes. The title is
        // checked first, so when both fields are empty the toast asks for the title.
        if (titleInput.getText().toString().equalsIgnoreCase("")) {
            msg = "Please enter title.";
        } else if (descriptionInput.getText().toString().equalsIgnoreCase("")) {
            msg = "Please enter description.";
        } else {
            String to = "feedback@mail.example";

            Intent email = new Intent(Intent.ACTION_SENDTO);
            // An empty mailto data URI limits the chooser to apps that handle mail. The recipient
            // is carried separately in EXTRA_EMAIL.
            email.setData(Uri.parse("mailto:"));
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});

            PackageInfo pInfo = null;
            try {
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String version = pInfo.versionName;

            // With app name "Clips" and version "1.2", the subject reads "Clipsv.1.2 - Feedback",
            // because no space precedes "v.".
            String subject = this.getResources().getString(R.string.app_name) + "v." + version + " - Feedback";
            email.putExtra(Intent.EXTRA_SUBJECT, subject);


            String emailBody = StringUtils.startBuilder("Title : ").append(titleInput.getText().toString()).toString() + "\n" + "Description : " + descriptionInput.getText().toString();
            // Device details go after a blank line: brand and model, the app version name, and the
            // numeric SDK level labelled "Version".
            emailBody += "\n\n" + Build.BRAND + " " + Build.MODEL + "\nv." + version + "\nVersion : " + Build.VERSION.SDK_INT;
            email.putExtra(Intent.EXTRA_TEXT, emailBody);


            try {
                startActivity(Intent.createChooser(email, "Send Email"));
            } catch (android.content.ActivityNotFoundException ex) {
                ex.printStackTrace();
                // Setting msg lets the shared check below show this error. A successful launch
                // leaves msg empty, so no toast appears.
                msg = "No email application is found.";
            }
        }
        if (!msg.equalsIgnoreCase("")) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Public and takes a View, so it fits the click-handler signature. It only forwards to
     * sendEmail.
     */
    public void onSendClick(View v) {
        sendEmail();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


        // Calling finish after the default back handling ends this screen even if super did not.
        FeedbackActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        bindViews();
        setListeners();
        setKeyboardMode();
        hideKeyboard();
    }
}
