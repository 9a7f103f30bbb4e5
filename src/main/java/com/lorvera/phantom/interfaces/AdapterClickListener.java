/*
 * Receives follow and remove button taps, each with the tapped view and row position.
 */
package com.lorvera.phantom.interfaces;

import android.view.View;

public interface AdapterClickListener {
    void onFollowButtonClicked(View v, int position);
    void onRemoveButtonClicked(View v, int position);
}
