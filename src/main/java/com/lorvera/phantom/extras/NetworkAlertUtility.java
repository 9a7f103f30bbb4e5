package com.lorvera.phantom.extras;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.lorvera.phantom.R;

/**
 * Connectivity checks made before each request, and the alert shown instead of a request when
 * there is no network.
 */
public class NetworkAlertUtility {

    public static boolean isInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Used where the caller shows no loader of its own; the check is the same.
     */
    public static boolean isInternetConnection2(Context context) {
        return isInternetConnection(context);
    }

    public static boolean isConnectingToInternet(Context context) {
        return isInternetConnection(context);
    }

    public static boolean isConnectingToInternet2(Context context) {
        return isInternetConnection(context);
    }

    public static void showNetworkFailureAlert(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.msg_check_internet_connection)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
