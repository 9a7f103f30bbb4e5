/*
 * Resolves each view of the edit-profile layout once, hands the views to the parent's constructor
 * and then runs an empty bind pass. The static table maps view ids to array slots. The public
 * constructor has ViewDataBinding.mapBindings walk the view tree into a 56-slot array, and the
 * private constructor casts those slots into the parent's fields. Because there are no variables
 * or observable fields, the dirty-flag methods only record whether the scheduled pass has run:
 * invalidateAll sets the flag, requestRebind schedules executeBindings, and executeBindings clears
 * it.
 */
package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block when the class loads, then shared and only read by every
     * instance.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is a view's resource id and the value is its slot in the array filled by
        // mapBindings; values run from 1 to 55 because slot 0 holds the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id tbEditProfile goes to slot 1, and the private constructor
        // reads bindings[1] as its Toolbar argument.
        sViewsWithIds.put(R.id.tbEditProfile, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.tvSave, 3);
        sViewsWithIds.put(R.id.svEditProfile, 4);
        sViewsWithIds.put(R.id.tvPhotoGallery, 5);
        sViewsWithIds.put(R.id.cvUserImageOne, 6);
        sViewsWithIds.put(R.id.ivUserImageOne, 7);
        sViewsWithIds.put(R.id.ivPlaceholderImageOne, 8);
        sViewsWithIds.put(R.id.ivCloseOne, 9);
        sViewsWithIds.put(R.id.cvUserImageTwo, 10);
        sViewsWithIds.put(R.id.ivUserImageTwo, 11);
        sViewsWithIds.put(R.id.ivPlaceholderImageTwo, 12);
        sViewsWithIds.put(R.id.ivCloseTwo, 13);
        sViewsWithIds.put(R.id.cvUserImageThree, 14);
        sViewsWithIds.put(R.id.ivUserImageThree, 15);
        sViewsWithIds.put(R.id.ivPlaceholderImageThree, 16);
        sViewsWithIds.put(R.id.ivCloseThree, 17);
        sViewsWithIds.put(R.id.cvUserImageFour, 18);
        sViewsWithIds.put(R.id.ivUserImageFour, 19);
        sViewsWithIds.put(R.id.ivPlaceholderImageFour, 20);
        sViewsWithIds.put(R.id.ivCloseFour, 21);
        sViewsWithIds.put(R.id.cvUserImageFive, 22);
        sViewsWithIds.put(R.id.ivUserImageFive, 23);
        sViewsWithIds.put(R.id.ivPlaceholderImageFive, 24);
        sViewsWithIds.put(R.id.ivCloseFive, 25);
        sViewsWithIds.put(R.id.cvUserImageSix, 26);
        sViewsWithIds.put(R.id.ivUserImageSix, 27);
        sViewsWithIds.put(R.id.ivPlaceholderImageSix, 28);
        sViewsWithIds.put(R.id.ivCloseSix, 29);
        // The layout ids lbl_1, edt_facebook, edt_insta and edt_snapchat differ from the field
        // names lbl1, edtFacebook, edtInsta and edtSnapchat; this table is where ids and slots are
        // tied together.
        sViewsWithIds.put(R.id.lbl_1, 30);
        sViewsWithIds.put(R.id.tvPersonalInfo, 31);
        sViewsWithIds.put(R.id.llFirstLastName, 32);
        sViewsWithIds.put(R.id.iv1, 33);
        sViewsWithIds.put(R.id.etFirstName, 34);
        sViewsWithIds.put(R.id.etLastName, 35);
        sViewsWithIds.put(R.id.llUserName, 36);
        sViewsWithIds.put(R.id.etUserName, 37);
        sViewsWithIds.put(R.id.ivShareUsername, 38);
        sViewsWithIds.put(R.id.llDob, 39);
        sViewsWithIds.put(R.id.etDob, 40);
        sViewsWithIds.put(R.id.llGender, 41);
        sViewsWithIds.put(R.id.tvGender, 42);
        sViewsWithIds.put(R.id.girl, 43);
        sViewsWithIds.put(R.id.boy, 44);
        sViewsWithIds.put(R.id.llRelationStatus, 45);
        sViewsWithIds.put(R.id.tvRelationStatus, 46);
        sViewsWithIds.put(R.id.tvBio, 47);
        sViewsWithIds.put(R.id.etBio, 48);
        sViewsWithIds.put(R.id.txtSocialConnection, 49);
        sViewsWithIds.put(R.id.llFacebook, 50);
        sViewsWithIds.put(R.id.edt_facebook, 51);
        sViewsWithIds.put(R.id.llInstagram, 52);
        sViewsWithIds.put(R.id.edt_insta, 53);
        sViewsWithIds.put(R.id.llSnapchat, 54);
        sViewsWithIds.put(R.id.edt_snapchat, 55);
    }

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the array size, covering slots 0 through 55 to match the highest value in
        // sViewsWithIds; adding an id to the table means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * The only path that feeds views to the parent; each cast checks the view's class at
     * construction time.
     */
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. boy comes
        // first from slot 44, and the root follows from slot 0. The leading 0 is the count of
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[51]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[53]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[55]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[48]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[40]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[34]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[35]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[37]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[49]
            );
        // Clears the root's plain tag once mapBindings has finished reading it, which is why this
        // must come after the array is built.
        this.clEditProfileMain.setTag(null);
        // Stores this binding on the root view under the library's own tag key, which lets
        // DataBindingUtil.getBinding(root) return this instance later; clearing the plain tag
        // above does not touch it.
        setRootTag(root);
        // Schedules the first bind pass; hasPendingBindings returns true until that pass runs.
        invalidateAll();
    }

    /**
     * Sets only bit 0 (0x1), the one flag this binding uses, then asks the base class to schedule
     * executeBindings. The write is locked because executeBindings clears the same field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the pass is not scheduled while this monitor is
        // held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending work, both the initial all-ones value and the
            // 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This binding has no variable fields: the value is dropped and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every call; the local field count given to the parent is 0, so no
     * observable is registered to report here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * The pass has no expressions to evaluate, so it only resets the flags, and hasPendingBindings
     * turns false. The field starts at all ones (-1L) until invalidateAll narrows it to 0x1.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
