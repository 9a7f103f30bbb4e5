/*
 * Builds the chat list row binding by locating fourteen views in one pass. mapBindings walks the
 * inflated row and fills a fourteen-slot array: the root at 0 and each id from sViewsWithIds at
 * its listed slot, 1 through 13. The private constructor casts each slot to its view type and
 * forwards them in the base type's parameter order, then untags the root and queues the first
 * pass. After that, a single dirty flag guarded by the instance lock is the only state left.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import de.hdodenhof.circleimageview.CircleImageView;

public class RowMessageSwipeBindingImpl extends RowMessageSwipeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llUsersList, 1);
        sViewsWithIds.put(R.id.rvChatUsers, 2);
        sViewsWithIds.put(R.id.srlRowChat, 3);
        sViewsWithIds.put(R.id.flSecondary, 4);
        sViewsWithIds.put(R.id.flMain, 5);
        sViewsWithIds.put(R.id.civUserImage, 6);
        sViewsWithIds.put(R.id.ivOnlineStatus, 7);
        sViewsWithIds.put(R.id.tvUserName, 8);
        sViewsWithIds.put(R.id.tvLastMessage, 9);
        sViewsWithIds.put(R.id.tvSeparator, 10);
        sViewsWithIds.put(R.id.tvDateTime, 11);
        sViewsWithIds.put(R.id.tvUnreadCount, 12);
        sViewsWithIds.put(R.id.view1, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public RowMessageSwipeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen table entries, so the count must stay one above the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RowMessageSwipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not slot order. For example, tvDateTime (slot 11) is the
        // eighth view passed, and tvUserName (slot 8) is the twelfth.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[6]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (SwipeRevealLayout) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (View) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones starting flag into 0x1, and hasPendingBindings stays true until
        // executeBindings sets it to 0.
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
        // No observable is watched, because the base constructor got zero local fields.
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
