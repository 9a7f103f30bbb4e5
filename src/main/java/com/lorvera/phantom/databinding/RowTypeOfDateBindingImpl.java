/*
 * Resolves the row_type_of_date view tree into an array in one pass and passes its entries to the
 * base constructor, where the root RelativeLayout at slot 0 becomes shadowView2. No expressions
 * are bound, so the flag methods only record and clear whether a rebind was requested, and
 * executeBindings leaves every view untouched.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public class RowTypeOfDateBindingImpl extends RowTypeOfDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 6, and slot 0 holds the root, so mapBindings is asked for 7
        // slots. Adding a view here means raising that count.
        sViewsWithIds.put(R.id.tv_count, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_cout_symbol, 3);
        sViewsWithIds.put(R.id.iv_card, 4);
        sViewsWithIds.put(R.id.percentage, 5);
        sViewsWithIds.put(R.id.tv_after_count, 6);
    }

    public RowTypeOfDateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowTypeOfDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The root needs no field of its own: it is reached through shadowView2, whose mapping tag
        // is cleared before setRootTag stores this binding on the same view.
        this.shadowView2.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; invalidateAll replaces
        // that with 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
