// Stand-in for Creative Kit's SnapPhotoContent (see SnapCreative).
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;

import java.io.File;

public class SnapPhotoContent extends SnapContent {
    private final SnapPhotoFile photoFile;

    public SnapPhotoContent(SnapPhotoFile photoFile) {
        this.photoFile = photoFile;
    }

    @Override
    public File getFile() {
        return photoFile.getFile();
    }
}
