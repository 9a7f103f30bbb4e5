/*
 * Concrete binding for row_home. A static table gives each of twenty-four view ids a slot from 1
 * to 24, and mapBindings fills a 25-slot array from the root. The private constructor casts the
 * slots and passes them to RowHomeBinding in that class's parameter order. The root RelativeLayout
 * in slot 0 becomes rlHomePost. With no variables and no observed fields, the dirty flag is the
 * only state. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public class RowHomeBindingImpl extends RowHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow the entry order of this table, while the constructor below passes views in
        // field order. For example, tvComment gets slot 24 and becomes the fifteenth view
        // argument, bindings[24].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 1);
        sViewsWithIds.put(R.id.llMain, 2);
        sViewsWithIds.put(R.id.rlProfileImage, 3);
        sViewsWithIds.put(R.id.ivUserProfile, 4);
        sViewsWithIds.put(R.id.ivGreenDot, 5);
        sViewsWithIds.put(R.id.tvFirstName, 6);
        sViewsWithIds.put(R.id.tvSeparator, 7);
        sViewsWithIds.put(R.id.tvFlag, 8);
        sViewsWithIds.put(R.id.tvChannelName, 9);
        sViewsWithIds.put(R.id.tvUserName, 10);
        sViewsWithIds.put(R.id.tvPostTime, 11);
        sViewsWithIds.put(R.id.ivMore, 12);
        sViewsWithIds.put(R.id.tvPost, 13);
        sViewsWithIds.put(R.id.tvHashTag, 14);
        sViewsWithIds.put(R.id.rvImages, 15);
        sViewsWithIds.put(R.id.llLike, 16);
        sViewsWithIds.put(R.id.ivLike, 17);
        sViewsWithIds.put(R.id.tvLike, 18);
        sViewsWithIds.put(R.id.llPostProfile, 19);
        sViewsWithIds.put(R.id.ivPostProfile, 20);
        sViewsWithIds.put(R.id.tvPostProfile, 21);
        sViewsWithIds.put(R.id.llComment, 22);
        sViewsWithIds.put(R.id.ivComment, 23);
        sViewsWithIds.put(R.id.tvComment, 24);
    }

    public RowHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: slot 0 for the root and slots 1 to 24 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private RowHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view stored in that slot. The parameter position,
        // not the slot number, decides which field receives the view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[20]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[1]
        );
        // rlHomePost is the root here, so this clears its plain tag. setRootTag(root) then links
        // the same view back to this binding.
        this.rlHomePost.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit covers the whole layout; the constructor's call narrows the all-ones
            // initial value to 0x1 before the first pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no binding variables
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observed fields, so there is nothing whose change could require
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, so hasPendingBindings returns false once this pass has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
