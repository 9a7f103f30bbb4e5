package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_splash, the launcher screen shown while the general settings load.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAppName;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAppName = tvAppName;
    }
}
