/*
 * Concrete binding for activity_chat. The constructor walks the inflated tree once, puts each view
 * that has an id into a fixed slot, and hands the slots to ActivityChatBinding's fields. Nothing
 * is bound by expression and setVariable stores nothing, so the dirty-flag cycle only sets and
 * clears one flag. invalidateAll sets it and requests a pass, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 9 in layout order. Slot 0 is the root, kept private as mboundView0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers must match the indexes the private constructor reads: R.id.etMessage
        // maps to slot 8, bindings[8] and then etMessage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.civUserImage, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.ivOnlineStatus, 4);
        sViewsWithIds.put(R.id.ivMore, 5);
        sViewsWithIds.put(R.id.rvChat, 6);
        sViewsWithIds.put(R.id.ivCamera, 7);
        sViewsWithIds.put(R.id.etMessage, 8);
        sViewsWithIds.put(R.id.ivSend, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Ten slots: the root at 0 plus the nine ids.
     */
    public ActivityChatBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot numbers; for example,
        // ivBack comes third but reads slot 1.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[2]
            , (EditText) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's own tag is cleared, and setRootTag then records this binding on the root so
        // that a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions: clearing the flags completes the pass.
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false once the pass has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
