// Stand-in for Creative Kit's SnapPhotoFile (see SnapCreative).
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapPhotoFile {
    private final File file;

    SnapPhotoFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
