// Stand-in for Creative Kit's SnapCreativeKitSendError (see SnapCreative).
package com.snapchat.kit.sdk.creative.api;

public enum SnapCreativeKitSendError {SNAPCHAT_NOT_INSTALLED, ANDROID_EXCEPTION}
