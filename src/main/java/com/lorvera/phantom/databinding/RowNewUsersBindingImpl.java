/*
 * Finds the user row's views and passes them to the base type. mapBindings fills a six-slot array
 * with the root at 0 and civUser, ivRemove, tvUserName, tvUserId and tvFollow at slots 1 to 5, as
 * sViewsWithIds lists them. The private constructor casts them in the base constructor's order,
 * untags the root, attaches the binding and queues a first pass. A single dirty flag under the
 * instance lock then tracks pending rebinds.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RowNewUsersBindingImpl extends RowNewUsersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civUser, 1);
        sViewsWithIds.put(R.id.ivRemove, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvUserId, 4);
        sViewsWithIds.put(R.id.tvFollow, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public RowNewUsersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowNewUsersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextViews are passed in reverse of their slots (5, 4, then 3) because parameters
        // follow name order: tvFollow, tvUserId, tvUserName.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
            // Nonzero means a pass is due, and after construction the flag only holds 0x1 or 0.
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
