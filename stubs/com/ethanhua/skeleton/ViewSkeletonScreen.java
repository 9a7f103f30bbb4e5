// Stand-in for the Skeleton library's single-view placeholder (see Skeleton): the placeholder
// takes the view's place, id and layout parameters in its parent until hide().
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View view;
    private final int layout;
    private View skeleton;

    private ViewSkeletonScreen(Builder builder) {
        view = builder.view;
        layout = builder.layout;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null || skeleton != null) {
            return;
        }
        skeleton = LayoutInflater.from(view.getContext()).inflate(layout, parent, false);
        skeleton.setId(view.getId());
        int index = parent.indexOfChild(view);
        parent.removeViewAt(index);
        parent.addView(skeleton, index, view.getLayoutParams());
    }

    @Override
    public void hide() {
        if (skeleton == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeleton);
            parent.removeViewAt(index);
            parent.addView(view, index, view.getLayoutParams());
        }
        skeleton = null;
    }

    public static class Builder {
        private final View view;
        private int layout;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layout = layoutRes;
            return this;
        }

        /**
         * Color and duration are ignored because no shimmer is drawn; the library uses them for
         * its shimmer.
         */
        public Builder color(int colorRes) {
            return this;
        }

        public Builder duration(int duration) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
