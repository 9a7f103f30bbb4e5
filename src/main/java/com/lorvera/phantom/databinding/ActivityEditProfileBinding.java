/*
 * Gives typed access to the views of the R.layout.activity_edit_profile layout through one final
 * field per view with an id: radio buttons, card views, image views, edit texts, linear layouts,
 * text views, a scroll view, a toolbar and the root ConstraintLayout. Every public inflate and
 * bind method ends in a ViewDataBinding call keyed by this layout resource. That call builds the
 * concrete subclass, which resolves the views and passes them to the protected constructor in
 * parameter order. Callers read views from the returned object instead of calling findViewById,
 * and the view they bind must come from this same layout.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

/**
 * Abstract, so an instance only comes from a subclass that supplies the resolved views; callers
 * use the static inflate and bind methods below to get one.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton boy;

  /**
   * Root of the layout: the subclass passes the view from slot 0 of its lookup array, which is the
   * inflated root itself.
   */
  @NonNull
  public final ConstraintLayout clEditProfileMain;

  @NonNull
  public final CardView cvUserImageFive;

  @NonNull
  public final CardView cvUserImageFour;

  /**
   * The six CardView fields pair up with the ivUserImage, ivPlaceholderImage and ivClose fields of
   * the same number word; for example, cvUserImageOne, ivUserImageOne, ivPlaceholderImageOne and
   * ivCloseOne come from consecutive slots 6 to 9 in the subclass.
   */
  @NonNull
  public final CardView cvUserImageOne;

  @NonNull
  public final CardView cvUserImageSix;

  @NonNull
  public final CardView cvUserImageThree;

  @NonNull
  public final CardView cvUserImageTwo;

  /**
   * Typed as AppCompatEditText, so the layout must declare that class or a subclass of it at this
   * id, or the subclass's cast throws ClassCastException during construction. This field is bound
   * from the layout id edt_facebook, and edtInsta and edtSnapchat likewise come from edt_insta and
   * edt_snapchat.
   */
  @NonNull
  public final AppCompatEditText edtFacebook;

  @NonNull
  public final AppCompatEditText edtInsta;

  @NonNull
  public final AppCompatEditText edtSnapchat;

  @NonNull
  public final AppCompatEditText etBio;

  @NonNull
  public final AppCompatEditText etDob;

  @NonNull
  public final AppCompatEditText etFirstName;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final AppCompatEditText etUserName;

  @NonNull
  public final RadioButton girl;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivCloseFive;

  @NonNull
  public final ImageView ivCloseFour;

  @NonNull
  public final ImageView ivCloseOne;

  @NonNull
  public final ImageView ivCloseSix;

  @NonNull
  public final ImageView ivCloseThree;

  @NonNull
  public final ImageView ivCloseTwo;

  @NonNull
  public final ImageView ivPlaceholderImageFive;

  @NonNull
  public final ImageView ivPlaceholderImageFour;

  @NonNull
  public final ImageView ivPlaceholderImageOne;

  @NonNull
  public final ImageView ivPlaceholderImageSix;

  @NonNull
  public final ImageView ivPlaceholderImageThree;

  @NonNull
  public final ImageView ivPlaceholderImageTwo;

  @NonNull
  public final ImageView ivShareUsername;

  @NonNull
  public final ImageView ivUserImageFive;

  @NonNull
  public final ImageView ivUserImageFour;

  @NonNull
  public final ImageView ivUserImageOne;

  @NonNull
  public final ImageView ivUserImageSix;

  @NonNull
  public final ImageView ivUserImageThree;

  @NonNull
  public final ImageView ivUserImageTwo;

  /**
   * Bound from the layout id lbl_1; the field name drops the underscore, so search the layout for
   * lbl_1 when tracing this view.
   */
  @NonNull
  public final TextView lbl1;

  @NonNull
  public final LinearLayout llDob;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llFirstLastName;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llRelationStatus;

  @NonNull
  public final LinearLayout llSnapchat;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final ScrollView svEditProfile;

  @NonNull
  public final Toolbar tbEditProfile;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvPhotoGallery;

  @NonNull
  public final TextView tvRelationStatus;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView txtSocialConnection;

  /**
   * Parameter order must match the subclass's argument order exactly. Twenty parameters are
   * ImageView, so swapping two of them still compiles and silently wires the wrong view to a
   * field.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton boy, ConstraintLayout clEditProfileMain, CardView cvUserImageFive,
      CardView cvUserImageFour, CardView cvUserImageOne, CardView cvUserImageSix,
      CardView cvUserImageThree, CardView cvUserImageTwo, AppCompatEditText edtFacebook,
      AppCompatEditText edtInsta, AppCompatEditText edtSnapchat, AppCompatEditText etBio,
      AppCompatEditText etDob, AppCompatEditText etFirstName, AppCompatEditText etLastName,
      AppCompatEditText etUserName, RadioButton girl, ImageView iv1, ImageView ivCloseFive,
      ImageView ivCloseFour, ImageView ivCloseOne, ImageView ivCloseSix, ImageView ivCloseThree,
      ImageView ivCloseTwo, ImageView ivPlaceholderImageFive, ImageView ivPlaceholderImageFour,
      ImageView ivPlaceholderImageOne, ImageView ivPlaceholderImageSix,
      ImageView ivPlaceholderImageThree, ImageView ivPlaceholderImageTwo,
      ImageView ivShareUsername, ImageView ivUserImageFive, ImageView ivUserImageFour,
      ImageView ivUserImageOne, ImageView ivUserImageSix, ImageView ivUserImageThree,
      ImageView ivUserImageTwo, TextView lbl1, LinearLayout llDob, LinearLayout llFacebook,
      LinearLayout llFirstLastName, LinearLayout llGender, LinearLayout llInstagram,
      LinearLayout llRelationStatus, LinearLayout llSnapchat, LinearLayout llUserName,
      ScrollView svEditProfile, Toolbar tbEditProfile, TextView tvBio, TextView tvCancel,
      TextView tvGender, TextView tvPersonalInfo, TextView tvPhotoGallery,
      TextView tvRelationStatus, TextView tvSave, TextView txtSocialConnection) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0, so
    // nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.boy = boy;
    this.clEditProfileMain = clEditProfileMain;
    this.cvUserImageFive = cvUserImageFive;
    this.cvUserImageFour = cvUserImageFour;
    this.cvUserImageOne = cvUserImageOne;
    this.cvUserImageSix = cvUserImageSix;
    this.cvUserImageThree = cvUserImageThree;
    this.cvUserImageTwo = cvUserImageTwo;
    this.edtFacebook = edtFacebook;
    this.edtInsta = edtInsta;
    this.edtSnapchat = edtSnapchat;
    this.etBio = etBio;
    this.etDob = etDob;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etUserName = etUserName;
    this.girl = girl;
    this.iv1 = iv1;
    this.ivCloseFive = ivCloseFive;
    this.ivCloseFour = ivCloseFour;
    this.ivCloseOne = ivCloseOne;
    this.ivCloseSix = ivCloseSix;
    this.ivCloseThree = ivCloseThree;
    this.ivCloseTwo = ivCloseTwo;
    this.ivPlaceholderImageFive = ivPlaceholderImageFive;
    this.ivPlaceholderImageFour = ivPlaceholderImageFour;
    this.ivPlaceholderImageOne = ivPlaceholderImageOne;
    this.ivPlaceholderImageSix = ivPlaceholderImageSix;
    this.ivPlaceholderImageThree = ivPlaceholderImageThree;
    this.ivPlaceholderImageTwo = ivPlaceholderImageTwo;
    this.ivShareUsername = ivShareUsername;
    this.ivUserImageFive = ivUserImageFive;
    this.ivUserImageFour = ivUserImageFour;
    this.ivUserImageOne = ivUserImageOne;
    this.ivUserImageSix = ivUserImageSix;
    this.ivUserImageThree = ivUserImageThree;
    this.ivUserImageTwo = ivUserImageTwo;
    this.lbl1 = lbl1;
    this.llDob = llDob;
    this.llFacebook = llFacebook;
    this.llFirstLastName = llFirstLastName;
    this.llGender = llGender;
    this.llInstagram = llInstagram;
    this.llRelationStatus = llRelationStatus;
    this.llSnapchat = llSnapchat;
    this.llUserName = llUserName;
    this.svEditProfile = svEditProfile;
    this.tbEditProfile = tbEditProfile;
    this.tvBio = tvBio;
    this.tvCancel = tvCancel;
    this.tvGender = tvGender;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvPhotoGallery = tvPhotoGallery;
    this.tvRelationStatus = tvRelationStatus;
    this.tvSave = tvSave;
    this.txtSocialConnection = txtSocialConnection;
  }

  /**
   * Inflates the layout and returns its binding. As with LayoutInflater.inflate, root supplies
   * layout params and, when attachToRoot is true, receives the inflated view as a child. The
   * process-wide default component used here stays null unless it is set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit binding component; each inflate overload ends in one of the two
   * inflateInternal calls, and both pass the same layout resource.
   */
  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's own layout_* attributes do not become layout params;
   * the caller attaches the view afterwards, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false: the inflated tree is returned detached.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; view must be the root of an activity_edit_profile
   * layout, because the binding lookup is keyed by that layout id.
   */
  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup returns a ViewDataBinding; this cast narrows it and throws ClassCastException if
    // a binding of another type comes back.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
