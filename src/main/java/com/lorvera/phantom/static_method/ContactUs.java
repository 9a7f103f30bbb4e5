package com.lorvera.phantom.static_method;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ContactUs {

    /**
     * Opens the user's mail apps with the recipients, subject and body filled in.
     */
    public void contactUsEmailIntent(Activity activity, String[] to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(intent, subject));
    }
}
