/*
 * Binds an inflated view tree to typed view references. A static table gives ten view ids a slot
 * each, mapBindings fills an array from the root, and the private constructor casts each slot and
 * passes the views to the superclass. The layout has no variables and no observed fields, so the
 * dirty flag is the only state. invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether that has happened yet.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public class RowGalleryBindingImpl extends RowGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are array slots, with slot 0 left for the root. For
        // example, btnPremium gets slot 10, is read back as bindings[10] and is cast to Button as
        // the first view argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvRadarUser, 1);
        sViewsWithIds.put(R.id.ivUserImage, 2);
        sViewsWithIds.put(R.id.ivGreenDot, 3);
        sViewsWithIds.put(R.id.ll_Phanthom, 4);
        sViewsWithIds.put(R.id.tvPhantomId, 5);
        sViewsWithIds.put(R.id.tvFlag, 6);
        sViewsWithIds.put(R.id.clPremium, 7);
        sViewsWithIds.put(R.id.ivStar, 8);
        sViewsWithIds.put(R.id.tvPremiumTitle, 9);
        sViewsWithIds.put(R.id.btnPremium, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 11 covers slot 0 for the root plus slots 1 to 10 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RowGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the order the superclass constructor takes them, not in slot order,
        // which is why slot 10 comes first. The 0 means no fields are observed.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root now that mapping is done. setRootTag then links this
        // binding to the root, and invalidateAll forces a first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for the whole layout; any non-zero value keeps
            // hasPendingBindings true until executeBindings runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
