/*
 * Connects the post-details layout to RowPostDetailsBinding: mapBindings walks the inflated root
 * and stores each view whose id is listed in sViewsWithIds at that id's slot, and the private
 * constructor casts the slots into the thirty-four public fields. The root LinearLayout sits in
 * slot 0 and stays private as mboundView0. The layout binds no data, so invalidateAll,
 * requestRebind and executeBindings only raise and clear a single dirty bit, and
 * hasPendingBindings reports whether that pass is still outstanding.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RowPostDetailsBindingImpl extends RowPostDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 34, one per id, with 0 left to the root; a view id not in this table gets no
        // slot and so cannot be reached through a field, and adding one means raising the 35
        // passed to mapBindings.
        sViewsWithIds.put(R.id.rlPostDetails, 1);
        sViewsWithIds.put(R.id.rlProfileImage, 2);
        sViewsWithIds.put(R.id.ivUserProfile, 3);
        sViewsWithIds.put(R.id.ivGreenDot, 4);
        sViewsWithIds.put(R.id.tvFirstName, 5);
        sViewsWithIds.put(R.id.tvSeparator, 6);
        sViewsWithIds.put(R.id.tvFlag, 7);
        sViewsWithIds.put(R.id.tvUserName, 8);
        sViewsWithIds.put(R.id.tvPostTime, 9);
        sViewsWithIds.put(R.id.ivMore, 10);
        sViewsWithIds.put(R.id.tvPost, 11);
        sViewsWithIds.put(R.id.rvImages, 12);
        sViewsWithIds.put(R.id.llLike, 13);
        sViewsWithIds.put(R.id.ivLike, 14);
        sViewsWithIds.put(R.id.tvLike, 15);
        sViewsWithIds.put(R.id.llPostProfile, 16);
        sViewsWithIds.put(R.id.ivPostProfile, 17);
        sViewsWithIds.put(R.id.tvPostProfile, 18);
        sViewsWithIds.put(R.id.llComments, 19);
        sViewsWithIds.put(R.id.ivComments, 20);
        sViewsWithIds.put(R.id.tvComments, 21);
        sViewsWithIds.put(R.id.viewSeparator, 22);
        sViewsWithIds.put(R.id.rlCommentMain, 23);
        sViewsWithIds.put(R.id.civUserImage, 24);
        sViewsWithIds.put(R.id.llComment, 25);
        sViewsWithIds.put(R.id.tvCommentFirstName, 26);
        sViewsWithIds.put(R.id.tvFlagComment, 27);
        sViewsWithIds.put(R.id.tvComment, 28);
        sViewsWithIds.put(R.id.cvComment, 29);
        sViewsWithIds.put(R.id.ivComment, 30);
        sViewsWithIds.put(R.id.llBottomSection, 31);
        sViewsWithIds.put(R.id.tvTime, 32);
        sViewsWithIds.put(R.id.tvCommentSeparator, 33);
        sViewsWithIds.put(R.id.tvPhantomId, 34);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public RowPostDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the slot count: the root plus the 34 ids above, so every index the constructor
        // reads, up to bindings[34] for tvPhantomId, lies inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private RowPostDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's alphabetical parameters while indices follow
        // the table, so each pairing must be checked by name: civUserImage comes first and reads
        // bindings[24], ivUserProfile reads bindings[3]. A wrong index of a matching type compiles
        // and binds the wrong view; one of another type throws ClassCastException when the row is
        // built.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[24]
            , (CardView) bindings[29]
            , (ImageView) bindings[30]
            , (ImageView) bindings[20]
            , (ImageView) bindings[4]
            , (ImageView) bindings[14]
            , (ImageView) bindings[10]
            , (ImageView) bindings[17]
            , (CircleImageView) bindings[3]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[16]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[28]
            , (TextView) bindings[26]
            , (TextView) bindings[33]
            , (TextView) bindings[21]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[27]
            , (TextView) bindings[15]
            , (TextView) bindings[34]
            , (TextView) bindings[11]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[32]
            , (TextView) bindings[8]
            , (View) bindings[22]
            );
        // Slot 0 is the root; the cast assumes the layout's root is a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after all fields and tags are set, replacing the all-ones start value of
        // mDirtyFlags with 1 and scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate: a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
