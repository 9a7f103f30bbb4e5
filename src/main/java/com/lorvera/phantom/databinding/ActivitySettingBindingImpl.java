/*
 * Binds the activity_setting layout to ActivitySettingBinding by mapping each view id to a fixed
 * slot of an object array and passing those slots to the parent constructor. It declares no
 * variables and observes no fields, so a rebind only clears the dirty flag. Construction fills the
 * view array, clears the root's tag, attaches the binding to the root and marks everything dirty,
 * so one pending rebind exists once the constructor returns. mDirtyFlags is the only mutable
 * state; it is read and written under the instance lock.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    /**
     * Null because the layout pulls in no included layouts whose bindings would need their own
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 1 through 41; slot 0 is left for the root view, which
        // mapBindings places there itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbSetting, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvSave, 4);
        sViewsWithIds.put(R.id.linear, 5);
        sViewsWithIds.put(R.id.llLanguage, 6);
        sViewsWithIds.put(R.id.tvLanguage, 7);
        sViewsWithIds.put(R.id.linear1, 8);
        sViewsWithIds.put(R.id.ll_anonymus_profile, 9);
        sViewsWithIds.put(R.id.switch_anonymous_profile, 10);
        sViewsWithIds.put(R.id.linear2, 11);
        sViewsWithIds.put(R.id.llNotificationSettings, 12);
        sViewsWithIds.put(R.id.llBlockedUsers, 13);
        sViewsWithIds.put(R.id.ll_adds, 14);
        sViewsWithIds.put(R.id.switch_add, 15);
        sViewsWithIds.put(R.id.ll_premium, 16);
        sViewsWithIds.put(R.id.switch_premium, 17);
        sViewsWithIds.put(R.id.llFilterPublicationAge, 18);
        sViewsWithIds.put(R.id.switch_filter_by_age, 19);
        sViewsWithIds.put(R.id.llPhoneNumberVerify, 20);
        sViewsWithIds.put(R.id.txtPhone, 21);
        sViewsWithIds.put(R.id.llEmailVerify, 22);
        sViewsWithIds.put(R.id.txtEmail, 23);
        sViewsWithIds.put(R.id.tvVerifyEmail, 24);
        sViewsWithIds.put(R.id.linear3, 25);
        sViewsWithIds.put(R.id.llFacebook, 26);
        sViewsWithIds.put(R.id.llInstagram, 27);
        sViewsWithIds.put(R.id.llSnapChat, 28);
        sViewsWithIds.put(R.id.llTwitter, 29);
        sViewsWithIds.put(R.id.llLinkedIn, 30);
        sViewsWithIds.put(R.id.llWebsite, 31);
        sViewsWithIds.put(R.id.llRateApp, 32);
        sViewsWithIds.put(R.id.llReportBug, 33);
        sViewsWithIds.put(R.id.llContactUs, 34);
        sViewsWithIds.put(R.id.llTermsOfService, 35);
        sViewsWithIds.put(R.id.llConfidential, 36);
        sViewsWithIds.put(R.id.tvLogout, 37);
        sViewsWithIds.put(R.id.tvDeleteAccount, 38);
        sViewsWithIds.put(R.id.btn_layout, 39);
        sViewsWithIds.put(R.id.tvCopyright, 40);
        sViewsWithIds.put(R.id.tv_version_name, 41);
    }

    /**
     * mapBindings walks the root's view tree and fills an array of 42 entries: 41 id slots plus
     * the root at 0. For example, R.id.btn_layout maps to 39, and bindings[39] becomes btnLayout.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, then casts each slot to the parameter's view type; a
        // layout type that no longer matches fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the marker tag that mapBindings reads on the root, so the view's ordinary tag is
        // left empty.
        this.clEditProfileMain.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil lookups on that view can
        // return this instance.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones once super returned; this
        // call replaces it with 0x1 and schedules the first rebind.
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

    /**
     * Stores nothing, because no field here holds a binding variable, and returns true for any id
     * it is given.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll overwrites it with
     * 0x1 before anyone can read it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
