// Stand-in for Creative Kit's SnapContent (see SnapCreative).
package com.snapchat.kit.sdk.creative.models;

import java.io.File;

public abstract class SnapContent {
    public abstract File getFile();
}
