// Stand-in for Creative Kit's SnapCreativeKitApi (see SnapCreative): sends the photo to the
// Snapchat app with ACTION_SEND; fails with SNAPCHAT_NOT_INSTALLED when no such app answers.
// The photo goes as a content URI of the app's FileProvider ("<package>.fileprovider") when
// one is declared, else as a file URI.
package com.snapchat.kit.sdk.creative.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.snapchat.kit.sdk.creative.models.SnapContent;

import java.io.File;

public class SnapCreativeKitApi {
    private static final String SNAPCHAT_PACKAGE = "com.snapchat.android";
    private final Context context;

    public SnapCreativeKitApi(Context context) {
        this.context = context;
    }

    public void sendWithCompletionHandler(SnapContent content, SnapCreativeKitCompletionCallback callback) {
        File file = content.getFile();
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(SNAPCHAT_PACKAGE)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            callback.onSendFailed(SnapCreativeKitSendError.SNAPCHAT_NOT_INSTALLED);
            return;
        }
        try {
            context.startActivity(intent);
            callback.onSendSuccess();
        } catch (RuntimeException e) {
            callback.onSendFailed(SnapCreativeKitSendError.ANDROID_EXCEPTION);
        }
    }
}
