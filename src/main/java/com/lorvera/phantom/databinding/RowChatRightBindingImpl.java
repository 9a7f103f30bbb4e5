/*
 * Resolves an inflated row_chat_right tree into the fields of RowChatRightBinding. The public
 * constructor gathers the views by id into an array; the private one casts each slot to its field,
 * clears the root's layout tag, stores the binding on the root and marks itself dirty. mDirtyFlags
 * is the only state, read and written under the instance lock, since the layout observes nothing.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RowChatRightBindingImpl extends RowChatRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the nine ids take 1 to 9. The order differs from the left row,
        // e.g. civUserRight sits at 7 here but civUserLeft at 2 there, so slot numbers cannot be
        // copied between the two.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDateRight, 1);
        sViewsWithIds.put(R.id.llMessageRight, 2);
        sViewsWithIds.put(R.id.tvMessageRight, 3);
        sViewsWithIds.put(R.id.tvLargeEmojiRight, 4);
        sViewsWithIds.put(R.id.cvImageRight, 5);
        sViewsWithIds.put(R.id.ivImageRight, 6);
        sViewsWithIds.put(R.id.civUserRight, 7);
        sViewsWithIds.put(R.id.tvTimeRight, 8);
        sViewsWithIds.put(R.id.ivIsRead, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public RowChatRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus nine ids; the count must stay above the highest index in
        // sViewsWithIds so mapBindings can store every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowChatRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above, e.g. ivIsRead from 9 and tvDateRight
        // from 1; a view whose type changes in the layout throws ClassCastException here. 0 local
        // fields, since nothing is observed.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[7]
            , (CardView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag was only needed to find the root during mapping; setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
