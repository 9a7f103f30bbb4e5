/*
 * Resolves an inflated row_chat_left tree into the fields of RowChatLeftBinding. The public
 * constructor collects the views by id into an array, and the private one casts each slot to its
 * field, prepares the root's tags and marks the binding dirty. Nothing is observed, so mDirtyFlags
 * is the only state: invalidateAll raises it and asks for a rebind, hasPendingBindings reports it,
 * and every access holds the instance lock.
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

public class RowChatLeftBindingImpl extends RowChatLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so the eight ids take 1 to 8; each number here must match
        // the slot the private constructor casts for that field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDateLeft, 1);
        sViewsWithIds.put(R.id.civUserLeft, 2);
        sViewsWithIds.put(R.id.llMessageLeft, 3);
        sViewsWithIds.put(R.id.tvMessageLeft, 4);
        sViewsWithIds.put(R.id.tvLargeEmojiLeft, 5);
        sViewsWithIds.put(R.id.cvImageLeft, 6);
        sViewsWithIds.put(R.id.ivImageLeft, 7);
        sViewsWithIds.put(R.id.tvTimeLeft, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public RowChatLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers the root plus eight ids; it must exceed the highest index in sViewsWithIds, or
        // mapBindings has no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowChatLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts read slots by the numbers above, e.g. civUserLeft from 2 and tvTimeLeft from 8; a
        // layout edit that changes an id's view type fails here with ClassCastException. The 0
        // means no observed fields.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[2]
            , (CardView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, which only mapBindings needed, before setRootTag stores
        // this binding on the root for later lookup.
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
