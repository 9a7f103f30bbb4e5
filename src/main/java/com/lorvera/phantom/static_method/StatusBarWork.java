package com.lorvera.phantom.static_method;

import android.app.Activity;

import com.lorvera.phantom.R;
import com.lorvera.phantom.activities.BaseActivity;

/**
 * Gives a screen the app's gradient behind a transparent status bar.
 */
public class StatusBarWork {

    private Activity activity;

    public StatusBarWork(Activity activity) {
        this.activity = activity;
    }

    public void setGradientStatusBar() {
        BaseActivity.setStatusBarGradient(activity, R.drawable.bg_status_bar_solid);
    }
}
