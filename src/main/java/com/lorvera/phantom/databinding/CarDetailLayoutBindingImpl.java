/*
 * Binds car_detail_layout and owns four nested like_bar bindings. mapBindings fills a 20-slot
 * array and creates the included bindings in slots 2 to 5; the constructor then registers them as
 * contained bindings. The dirty flags use bits 0 to 3 for kissWow, kissEww, kissPoo and kissYum,
 * and bit 4 for a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each repeat their work on all four nested bindings, so the tree invalidates,
 * reports pending work, observes one lifecycle owner and rebinds as a unit.
 */
package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.BR;
import com.lorvera.phantom.R;

public class CarDetailLayoutBindingImpl extends CarDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 20 slots. setIncludes(1, ...) places the four like_bar includes inside the
        // view in slot 1 and stores their bindings in slots 2, 3, 4 and 5, in the order given.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"like_bar", "like_bar", "like_bar", "like_bar"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.like_bar,
                R.layout.like_bar,
                R.layout.like_bar,
                R.layout.like_bar});
        // The ids take slots 6 to 19. Slot 0 is the root RelativeLayout and slot 1 is the include
        // parent; neither has an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivFacebook, 6);
        sViewsWithIds.put(R.id.ivInstagram, 7);
        sViewsWithIds.put(R.id.ivSnapchat, 8);
        sViewsWithIds.put(R.id.layoutModifyProfile, 9);
        sViewsWithIds.put(R.id.layoutSubscribe, 10);
        sViewsWithIds.put(R.id.ivFollow, 11);
        sViewsWithIds.put(R.id.tvSubscribeUnsubscribe, 12);
        sViewsWithIds.put(R.id.layoutContact, 13);
        sViewsWithIds.put(R.id.btnKiss, 14);
        sViewsWithIds.put(R.id.message, 15);
        sViewsWithIds.put(R.id.textView3, 16);
        sViewsWithIds.put(R.id.view1, 17);
        sViewsWithIds.put(R.id.newInvisibleView, 18);
        sViewsWithIds.put(R.id.view0, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public CarDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the highest slot, 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CarDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 gives one observed local field per nested binding, matching the cases in
        // onFieldChange. The slots map kissEww to 2, kissWow to 3, kissYum to 4 and kissPoo to 5,
        // which is not the order of the parameters.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.lorvera.phantom.databinding.LikeBarBinding) bindings[2]
            , (com.lorvera.phantom.databinding.LikeBarBinding) bindings[5]
            , (com.lorvera.phantom.databinding.LikeBarBinding) bindings[3]
            , (com.lorvera.phantom.databinding.LikeBarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[17]
            );
        // Registers each nested binding as contained in this one, so they are treated as children
        // of this binding.
        setContainedBinding(this.kissEww);
        setContainedBinding(this.kissPoo);
        setContainedBinding(this.kissWow);
        setContainedBinding(this.kissYum);
        // Slots 0 and 1 have no ids, so they are kept in private fields instead of superclass
        // fields, and their tags are cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4. The nested bindings are invalidated by their own calls below,
                // which keeps bits 0 to 3 free to report changes coming from them.
                mDirtyFlags = 0x10L;
        }
        kissEww.invalidateAll();
        kissWow.invalidateAll();
        kissYum.invalidateAll();
        kissPoo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each nested binding in turn, and returns
        // true at the first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (kissEww.hasPendingBindings()) {
            return true;
        }
        if (kissWow.hasPendingBindings()) {
            return true;
        }
        if (kissYum.hasPendingBindings()) {
            return true;
        }
        if (kissPoo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner on keeps lifecycle-aware observation in the nested bindings in
        // step with this one.
        super.setLifecycleOwner(lifecycleOwner);
        kissEww.setLifecycleOwner(lifecycleOwner);
        kissWow.setLifecycleOwner(lifecycleOwner);
        kissYum.setLifecycleOwner(lifecycleOwner);
        kissPoo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
                // Returns true for any variable id and stores nothing.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the observed slot of one nested binding: 0 kissWow, 1 kissEww, 2
        // kissPoo, 3 kissYum. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeKissWow((com.lorvera.phantom.databinding.LikeBarBinding) object, fieldId);
            case 1 :
                return onChangeKissEww((com.lorvera.phantom.databinding.LikeBarBinding) object, fieldId);
            case 2 :
                return onChangeKissPoo((com.lorvera.phantom.databinding.LikeBarBinding) object, fieldId);
            case 3 :
                return onChangeKissYum((com.lorvera.phantom.databinding.LikeBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKissWow(com.lorvera.phantom.databinding.LikeBarBinding KissWow, int fieldId) {
        // Only a BR._all report marks a change. For example, kissWow reporting _all sets bit 0, so
        // mDirtyFlags becomes nonzero and hasPendingBindings returns true. Any other fieldId
        // leaves the flags as they are and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKissEww(com.lorvera.phantom.databinding.LikeBarBinding KissEww, int fieldId) {
        // Works the same as kissWow, using bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKissPoo(com.lorvera.phantom.databinding.LikeBarBinding KissPoo, int fieldId) {
        // Works the same, using bit 2 (0x4).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKissYum(com.lorvera.phantom.databinding.LikeBarBinding KissYum, int fieldId) {
        // Works the same, using bit 3 (0x8).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all five bits before the nested work runs, so a change reported during that work
        // sets a fresh bit instead of being wiped out.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work in the same order that
        // invalidateAll uses.
        executeBindingsOn(kissEww);
        executeBindingsOn(kissWow);
        executeBindingsOn(kissYum);
        executeBindingsOn(kissPoo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kissWow
        flag 1 (0x2L): kissEww
        flag 2 (0x4L): kissPoo
        flag 3 (0x8L): kissYum
        flag 4 (0x10L): null
    flag mapping end*/
}
