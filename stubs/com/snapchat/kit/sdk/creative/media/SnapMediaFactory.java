// Stand-in for Creative Kit's SnapMediaFactory (see SnapCreative): a photo file up to 15 MB.
package com.snapchat.kit.sdk.creative.media;

import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;

import java.io.File;

public class SnapMediaFactory {
    private static final long MAX_PHOTO_BYTES = 15L * 1024 * 1024;

    public SnapPhotoFile getSnapPhotoFromFile(File file) throws SnapMediaSizeException {
        if (file.length() > MAX_PHOTO_BYTES) {
            throw new SnapMediaSizeException("The photo is larger than 15 MB");
        }
        return new SnapPhotoFile(file);
    }
}
