/*
 * Holds ten views of one grid cell: a Button, a ConstraintLayout, a CardView, three ImageViews, a
 * LinearLayout and three TextViews. They live in final fields assigned once by the constructor
 * after ViewDataBinding receives the component, root and observed-field count.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of row_gallery, the radar grid cell that RadarAdapter fills.
 */
public abstract class RowGalleryBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPremium;

    @NonNull
    public final ConstraintLayout clPremium;

    @NonNull
    public final CardView cvRadarUser;

    @NonNull
    public final ImageView ivGreenDot;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final ImageView ivUserImage;

    @NonNull
    public final LinearLayout llPhanthom;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvPhantomId;

    @NonNull
    public final TextView tvPremiumTitle;

    /**
     * Parameters run in alphabetical field order. Three ImageViews and three TextViews share
     * types, so a subclass that swaps two of them still compiles but exposes the wrong view under
     * the field name.
     */
    protected RowGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnPremium, ConstraintLayout clPremium, CardView cvRadarUser,
            ImageView ivGreenDot, ImageView ivStar, ImageView ivUserImage, LinearLayout llPhanthom,
            TextView tvFlag, TextView tvPhantomId, TextView tvPremiumTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPremium = btnPremium;
        this.clPremium = clPremium;
        this.cvRadarUser = cvRadarUser;
        this.ivGreenDot = ivGreenDot;
        this.ivStar = ivStar;
        this.ivUserImage = ivUserImage;
        this.llPhanthom = llPhanthom;
        this.tvFlag = tvFlag;
        this.tvPhantomId = tvPhantomId;
        this.tvPremiumTitle = tvPremiumTitle;
    }
}
