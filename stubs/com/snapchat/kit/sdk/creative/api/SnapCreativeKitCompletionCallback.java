// Stand-in for Creative Kit's SnapCreativeKitCompletionCallback (see SnapCreative).
package com.snapchat.kit.sdk.creative.api;

public interface SnapCreativeKitCompletionCallback {
    void onSendSuccess();

    void onSendFailed(SnapCreativeKitSendError error);
}
