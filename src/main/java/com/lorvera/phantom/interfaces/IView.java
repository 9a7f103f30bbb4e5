/*
 * Base contract the other view interfaces extend: loading state keyed by api, two error outputs,
 * an account deactivation dialog and a Context.
 */
package com.lorvera.phantom.interfaces;

import android.content.Context;

public interface IView {
    void enableLoadingBar(boolean isLoading, String api);
    void onError(String error);
    void onErrorToast(String errorMessage);
    void dialogAccountDeactivate(String message);
    Context getContext();
}
