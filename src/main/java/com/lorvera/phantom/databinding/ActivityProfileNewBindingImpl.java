/*
 * Builds the concrete activity_profile_new binding. Static tables give each view a fixed slot in a
 * 48-entry array: the root, one tagged RelativeLayout, an included car_detail_layout and 45 views
 * matched by id. mapBindings fills that array from the inflated tree, and the private constructor
 * casts each slot to the field type the base class expects. The rest manages one dirty-flag word.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on includeUserDetails, because this layout binds nothing of its own.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.BR;
import com.lorvera.phantom.R;

public class ActivityProfileNewBindingImpl extends ActivityProfileNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 48 is the array size and must equal the count passed to mapBindings. Slot 0 is the root,
        // slot 1 is the RelativeLayout that hosts the include, and slot 2 holds the include's
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        sIncludes.setIncludes(1
                , new String[] {"car_detail_layout"}
                , new int[] {2}
                , new int[] {R.layout.car_detail_layout});
        sViewsWithIds = new SparseIntArray();
        // Each value is an array slot and must match the index cast in the private constructor.
        // For example, R.id.appbar maps to slot 8, which becomes the appbar argument. The ids
        // bottom_view_shadow and top_view_shadow feed bottomViewShadow (slot 12) and topViewShadow
        // (slot 39).
        sViewsWithIds.put(R.id.clBottomShare, 3);
        sViewsWithIds.put(R.id.ivLogoBottom, 4);
        sViewsWithIds.put(R.id.tvShareUserNameBottom, 5);
        sViewsWithIds.put(R.id.tvUserNameBottom, 6);
        sViewsWithIds.put(R.id.psvProfile, 7);
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.ivViewPagerLoader, 9);
        sViewsWithIds.put(R.id.vpUserImages, 10);
        sViewsWithIds.put(R.id.tlImageIndicator, 11);
        sViewsWithIds.put(R.id.bottom_view_shadow, 12);
        sViewsWithIds.put(R.id.llDistance, 13);
        sViewsWithIds.put(R.id.ivDistance, 14);
        sViewsWithIds.put(R.id.tvDistance, 15);
        sViewsWithIds.put(R.id.ivOnlineStatus, 16);
        sViewsWithIds.put(R.id.tvOnlineStatus, 17);
        sViewsWithIds.put(R.id.cvProfile, 18);
        sViewsWithIds.put(R.id.ivBar, 19);
        sViewsWithIds.put(R.id.linearLayout, 20);
        sViewsWithIds.put(R.id.llFollowing, 21);
        sViewsWithIds.put(R.id.tvFollowingCount, 22);
        sViewsWithIds.put(R.id.tvFollowing, 23);
        sViewsWithIds.put(R.id.llFollower, 24);
        sViewsWithIds.put(R.id.tvFollowerCount, 25);
        sViewsWithIds.put(R.id.tvFollower, 26);
        sViewsWithIds.put(R.id.llPublication, 27);
        sViewsWithIds.put(R.id.tvPublicationCount, 28);
        sViewsWithIds.put(R.id.tvPublication, 29);
        sViewsWithIds.put(R.id.rgTab, 30);
        sViewsWithIds.put(R.id.rbInformation, 31);
        sViewsWithIds.put(R.id.rbNews, 32);
        sViewsWithIds.put(R.id.tvAskUser, 33);
        sViewsWithIds.put(R.id.rvUserPosts, 34);
        sViewsWithIds.put(R.id.clBottomShareInvisible, 35);
        sViewsWithIds.put(R.id.ivLogoBottomInvisible, 36);
        sViewsWithIds.put(R.id.tvShareUserNameBottomInvisible, 37);
        sViewsWithIds.put(R.id.tvUserNameBottomInvisible, 38);
        sViewsWithIds.put(R.id.top_view_shadow, 39);
        sViewsWithIds.put(R.id.ivBack, 40);
        sViewsWithIds.put(R.id.llUserNameAge, 41);
        sViewsWithIds.put(R.id.tvFirstName, 42);
        sViewsWithIds.put(R.id.tvNameAgeSeparator, 43);
        sViewsWithIds.put(R.id.tvUserAge, 44);
        sViewsWithIds.put(R.id.ivMore, 45);
        sViewsWithIds.put(R.id.ivSettings, 46);
        sViewsWithIds.put(R.id.confettiView, 47);
    }
    /**
     * Holds the root and the include's host. They have no public field and are used only to clear
     * their tags in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityProfileNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityProfileNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for includeUserDetails, matching onFieldChange. Arguments
        // follow the base constructor's parameter order, not slot order, which is why the indices
        // look scattered.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[47]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (com.lorvera.phantom.databinding.CarDetailLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[41]
            , (com.lorvera.phantom.custom.ParallaxScrollView) bindings[7]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioGroup) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[38]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // This must come after super, because includeUserDetails is assigned there. It registers
        // the include as part of this binding's hierarchy.
        setContainedBinding(this.includeUserDetails);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This comes last so every field is set before a rebind can run. It marks all flags dirty
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which ties to no variable. Right after construction,
                // hasPendingBindings therefore returns true without asking the include, until
                // executeBindings clears the flag.
                mDirtyFlags = 0x2L;
        }
        includeUserDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which onChangeIncludeUserDetails and executeBindings also
        // change under the same monitor. The include is queried outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeUserDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and every variableId is reported as
        // set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeUserDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only local field is 0, the include. Any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeUserDetails((com.lorvera.phantom.databinding.CarDetailLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeUserDetails(CarDetailLayoutBinding IncludeUserDetails, int fieldId) {
        // BR._all means any property of the include changed. The method then sets flag 0 (0x1) and
        // returns true so ViewDataBinding requests a rebind; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a change raised during that run sets a
            // fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeUserDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeUserDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
