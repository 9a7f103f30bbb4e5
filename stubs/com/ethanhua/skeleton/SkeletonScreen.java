// Stand-in for the Skeleton library's SkeletonScreen (see Skeleton).
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
