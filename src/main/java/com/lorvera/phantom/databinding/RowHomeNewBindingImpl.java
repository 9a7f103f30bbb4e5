/*
 * Builds a home-row binding from 33 slots and wires a nested row_home_premium_new binding into it.
 * The public constructor maps ids and the include into slots. The private one casts them into the
 * inherited fields, registers the include as a contained binding and tags the root. mDirtyFlags,
 * guarded by the instance lock, is the shared state: invalidateAll and the include's change
 * callback set bits, hasPendingBindings combines them with the include's own state, and
 * executeBindings clears them before running the include's pass.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.BR;
import com.lorvera.phantom.R;

/**
 * Has no variables of its own. It keeps the included row_home_premium_new binding in step with
 * this one: invalidating, checking and executing them together.
 */
public class RowHomeNewBindingImpl extends RowHomeNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 33 slots: the root at 0, flPremiumView (tagged binding_1) at 1, its include at 2, and
        // views with ids at 3 to 32.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The include is keyed by its container's slot, and the three parallel arrays give its
        // layout name, the slot for its binding and its layout resource; a second include would
        // need one more entry in each.
        sIncludes.setIncludes(1, 
            new String[] {"row_home_premium_new"},
            new int[] {2},
            new int[] {com.lorvera.phantom.R.layout.row_home_premium_new});
        // Each number here must match the cast that reads it in the private constructor, e.g.
        // ivAdHome at 30 is cast to ParallaxImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHomePost, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.llMain, 5);
        sViewsWithIds.put(R.id.rlProfileImage, 6);
        sViewsWithIds.put(R.id.ivUserProfile, 7);
        sViewsWithIds.put(R.id.ivGreenDot, 8);
        sViewsWithIds.put(R.id.tvFirstName, 9);
        sViewsWithIds.put(R.id.tvSeparator, 10);
        sViewsWithIds.put(R.id.tvFlag, 11);
        sViewsWithIds.put(R.id.flagImg, 12);
        sViewsWithIds.put(R.id.tvChannelName, 13);
        sViewsWithIds.put(R.id.tvUserName, 14);
        sViewsWithIds.put(R.id.tvPostTime, 15);
        sViewsWithIds.put(R.id.ivMore, 16);
        sViewsWithIds.put(R.id.tvPost, 17);
        sViewsWithIds.put(R.id.tvHashTag, 18);
        sViewsWithIds.put(R.id.rvImages, 19);
        sViewsWithIds.put(R.id.llLike, 20);
        sViewsWithIds.put(R.id.ivLike, 21);
        sViewsWithIds.put(R.id.tvLike, 22);
        sViewsWithIds.put(R.id.llPostProfile, 23);
        sViewsWithIds.put(R.id.ivPostProfile, 24);
        sViewsWithIds.put(R.id.tvPostProfile, 25);
        sViewsWithIds.put(R.id.llComment, 26);
        sViewsWithIds.put(R.id.ivComment, 27);
        sViewsWithIds.put(R.id.tvComment, 28);
        sViewsWithIds.put(R.id.rlAddPremium, 29);
        sViewsWithIds.put(R.id.ivAdHome, 30);
        sViewsWithIds.put(R.id.rvLoader, 31);
        sViewsWithIds.put(R.id.progressBarCyclic, 32);
    }

    public RowHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts the root at slot 0 and each mapped view at its slot. For the include it
        // stores a RowHomePremiumNewBinding at slot 2 rather than a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot cast must agree with the type the layout places there; a mismatch throws
     * ClassCastException when the row is created.
     */
    private RowHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, the include.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (com.lorvera.phantom.databinding.RowHomePremiumNewBinding) bindings[2]
            , (com.yayandroid.parallaxrecyclerview.ParallaxImageView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[4]
            );
        // flPremiumView has no entry in sViewsWithIds but holds the include. Its layout tag is
        // cleared like the root's.
        this.flPremiumView.setTag(null);
        // Makes this binding the include's container, so a rebind the include requests is routed
        // through this binding and runs in its pass.
        setContainedBinding(this.includePremiumView);
        // Clears the root's plain layout tag; setRootTag next stores this binding on the root so
        // it can be found from the view.
        this.rlRowHomeMain.setTag(null);
        setRootTag(root);
        // Comes last because invalidateAll calls into includePremiumView, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the binding-wide flag. 0x1 is set only by the include's change
                // callback.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include too means both report pending work until the next pass reaches
        // each.
        includePremiumView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this lock because the include guards its own flags. The row counts as
        // pending while either side is dirty, e.g. own flags 0 but the include still invalidated.
        if (includePremiumView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner as this row; otherwise it would keep whatever owner it
        // had before.
        includePremiumView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is handled; any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePremiumView((com.lorvera.phantom.databinding.RowHomePremiumNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePremiumView(com.lorvera.phantom.databinding.RowHomePremiumNewBinding IncludePremiumView, int fieldId) {
        // Only a whole-binding change, BR._all, marks flag 0 and returns true, which asks for a
        // rebind. A change to a single property returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps flag 1 if invalidateAll already set it, e.g. 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the include runs, so a change arriving during its pass sets a fresh
            // bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the row's pass does its real work here, running the
        // include's pending bindings.
        executeBindingsOn(includePremiumView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncludePremiumView
        flag 1 (0x2L): null
    flag mapping end*/
}
