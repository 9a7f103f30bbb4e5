package com.lorvera.phantom.extras;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.Patterns;

import com.lorvera.phantom.BuildConfig;

public class Utility {

    /**
     * Sent as "device_id".
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Compared with the app_version of the server settings.
     */
    public static String getAppVersionName(Context context) {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * The display name of a content Uri, or the last path segment of any other Uri.
     */
    public static String getFileName(Context context, Uri uri) {
        String fileName = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(0);
                }
            }
        }
        if (fileName == null) {
            fileName = uri.getLastPathSegment();
        }
        return fileName;
    }

    public static boolean validateEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
