// Stand-in for Creative Kit's SnapMediaSizeException (see SnapCreative).
package com.snapchat.kit.sdk.creative.exceptions;

public class SnapMediaSizeException extends Exception {
    public SnapMediaSizeException(String message) {
        super(message);
    }
}
