/*
 * Builds a long toast from the custom_toast_notification layout and shows it inside the
 * constructor; the object keeps nothing, so constructing it is the whole use.
 */
package com.lorvera.phantom.custom;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lorvera.phantom.R;
import com.lorvera.phantom.databinding.CustomToastNotificationBinding;

/**
 * The app's toast: creating one shows the message at the top of the screen.
 */
public class CustomToastNotification {

    public CustomToastNotification(Activity activity, String message) {
        CustomToastNotificationBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.custom_toast_notification, null, false);
        binding.tvToastMessage.setText(message);

        // The toast is built on the application context; the activity only supplies the layout
        // inflater.
        Toast toast = new Toast(activity.getApplicationContext());
        // FILL_HORIZONTAL with zero offsets stretches the toast across the top edge.
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(binding.getRoot());
        toast.show();
    }
}
