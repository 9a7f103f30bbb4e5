/*
 * Declares the thirty-four views of a post-details row as public final fields that the protected
 * constructor sets once; callers read and fill them directly, since the class binds no data.
 * RowPostDetailsBindingImpl looks each view up by id and passes it to the constructor, so both
 * classes must agree on the argument order.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of row_post_details that PostDetailsAdapter reads. Row 0 shows the post
 * (rlPostDetails), later rows a comment (rlCommentMain).
 */
public abstract class RowPostDetailsBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView civUserImage;

    @NonNull
    public final CardView cvComment;

    @NonNull
    public final ImageView ivComment;

    /**
     * Differs from ivComment by a single letter, as tvComments differs from tvComment and
     * llComments from llComment; both members of each pair share a type, so using the wrong one
     * compiles and updates the other view.
     */
    @NonNull
    public final ImageView ivComments;

    @NonNull
    public final ImageView ivGreenDot;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivPostProfile;

    /**
     * A CircleImageView despite its iv prefix, unlike the plain ImageView fields above it;
     * civUserImage is the other CircleImageView.
     */
    @NonNull
    public final CircleImageView ivUserProfile;

    @NonNull
    public final LinearLayout llBottomSection;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final LinearLayout llComments;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final LinearLayout llPostProfile;

    @NonNull
    public final RelativeLayout rlCommentMain;

    @NonNull
    public final RelativeLayout rlPostDetails;

    @NonNull
    public final RelativeLayout rlProfileImage;

    /**
     * Shows nothing until the reader gives it a layout manager and an adapter, which this binding
     * never sets.
     */
    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCommentFirstName;

    @NonNull
    public final TextView tvCommentSeparator;

    @NonNull
    public final TextView tvComments;

    /**
     * tvFirstName and tvCommentFirstName are separate views, as are tvFlag and tvFlagComment, and
     * tvSeparator and tvCommentSeparator; the members of a pair are not linked, so each must be
     * set on its own.
     */
    @NonNull
    public final TextView tvFirstName;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvFlagComment;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvPhantomId;

    @NonNull
    public final TextView tvPost;

    @NonNull
    public final TextView tvPostProfile;

    @NonNull
    public final TextView tvPostTime;

    @NonNull
    public final TextView tvSeparator;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserName;

    /**
     * Typed as plain View, so only View methods such as setVisibility apply to it.
     */
    @NonNull
    public final View viewSeparator;

    /**
     * Parameters follow alphabetical field order; with fifteen TextView, six ImageView and five
     * LinearLayout parameters, two of the same type swapped in the implementation's call still
     * compile and bind the wrong views, e.g. tvComment receiving the view meant for
     * tvCommentFirstName.
     */
    protected RowPostDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView civUserImage, CardView cvComment, ImageView ivComment,
            ImageView ivComments, ImageView ivGreenDot, ImageView ivLike, ImageView ivMore,
            ImageView ivPostProfile, CircleImageView ivUserProfile, LinearLayout llBottomSection,
            LinearLayout llComment, LinearLayout llComments, LinearLayout llLike,
            LinearLayout llPostProfile, RelativeLayout rlCommentMain, RelativeLayout rlPostDetails,
            RelativeLayout rlProfileImage, RecyclerView rvImages, TextView tvComment,
            TextView tvCommentFirstName, TextView tvCommentSeparator, TextView tvComments,
            TextView tvFirstName, TextView tvFlag, TextView tvFlagComment, TextView tvLike,
            TextView tvPhantomId, TextView tvPost, TextView tvPostProfile, TextView tvPostTime,
            TextView tvSeparator, TextView tvTime, TextView tvUserName, View viewSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civUserImage = civUserImage;
        this.cvComment = cvComment;
        this.ivComment = ivComment;
        this.ivComments = ivComments;
        this.ivGreenDot = ivGreenDot;
        this.ivLike = ivLike;
        this.ivMore = ivMore;
        this.ivPostProfile = ivPostProfile;
        this.ivUserProfile = ivUserProfile;
        this.llBottomSection = llBottomSection;
        this.llComment = llComment;
        this.llComments = llComments;
        this.llLike = llLike;
        this.llPostProfile = llPostProfile;
        this.rlCommentMain = rlCommentMain;
        this.rlPostDetails = rlPostDetails;
        this.rlProfileImage = rlProfileImage;
        this.rvImages = rvImages;
        this.tvComment = tvComment;
        this.tvCommentFirstName = tvCommentFirstName;
        this.tvCommentSeparator = tvCommentSeparator;
        this.tvComments = tvComments;
        this.tvFirstName = tvFirstName;
        this.tvFlag = tvFlag;
        this.tvFlagComment = tvFlagComment;
        this.tvLike = tvLike;
        this.tvPhantomId = tvPhantomId;
        this.tvPost = tvPost;
        this.tvPostProfile = tvPostProfile;
        this.tvPostTime = tvPostTime;
        this.tvSeparator = tvSeparator;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
        this.viewSeparator = viewSeparator;
    }
}
