/*
 * Gives typed, final access to twenty-six views of a filter layout and provides the static ways to
 * create or attach that binding. The constructor receives every view by position and stores it, so
 * a subclass must supply them in exactly the declared parameter order. Every inflate overload ends
 * in inflateInternal with one layout id, and the overloads without a component use
 * DataBindingUtil's default. bind does the same for a view inflated elsewhere.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;
import com.lorvera.phantom.rangeSeekBar.RangeSeekBar;

/**
 * Holds the views of bottom_notification_copy, the radar filter sheet: location, age range,
 * gender, relationship status and the with-photo switch.
 */
public abstract class BottomNotificationCopyBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFemale;

  /**
   * Like the gender pair, the two status boxes are separate CheckBoxes, so both can be checked at
   * once.
   */
  @NonNull
  public final CheckBox cbInRelationship;

  /**
   * Each CheckBox keeps its own checked state, so male and female can both be checked, or neither.
   */
  @NonNull
  public final CheckBox cbMale;

  @NonNull
  public final CheckBox cbSingle;

  @NonNull
  public final ConstraintLayout clRadarFilter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llLocationSearch;

  @NonNull
  public final LinearLayout llMaritalStatus;

  @NonNull
  public final NestedScrollView nsvRadarFilter;

  /**
   * A SwitchCompat, whose on or off state is read with isChecked just like the CheckBoxes.
   */
  @NonNull
  public final SwitchCompat scWithPhoto;

  /**
   * This is the RangeSeekBar from this app's rangeSeekBar package, not a platform SeekBar, so its
   * API is whatever that class defines.
   */
  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final TextView tvAgeTitle;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvProfileImageMessage;

  @NonNull
  public final TextView tvProfileImageTitle;

  @NonNull
  public final TextView tvRelationshipStatusTitle;

  @NonNull
  public final TextView tvResetFilter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewTopPill;

  /**
   * Parameters are positional, and same-typed ones such as the four CheckBoxes or the ten
   * TextViews can be swapped without a compile error. A subclass must keep this exact order.
   */
  protected BottomNotificationCopyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbFemale, CheckBox cbInRelationship, CheckBox cbMale,
      CheckBox cbSingle, ConstraintLayout clRadarFilter, ImageView ivBack,
      ImageView ivCurrentLocation, LinearLayout llGender, LinearLayout llLocationSearch,
      LinearLayout llMaritalStatus, NestedScrollView nsvRadarFilter, SwitchCompat scWithPhoto,
      RangeSeekBar seekBar, TextView tvAgeTitle, TextView tvApply, TextView tvGenderTitle,
      TextView tvLocation, TextView tvLocationTitle, TextView tvProfileImageMessage,
      TextView tvProfileImageTitle, TextView tvRelationshipStatusTitle, TextView tvResetFilter,
      TextView tvTitle, View viewBottom, View viewSeparator, View viewTopPill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFemale = cbFemale;
    this.cbInRelationship = cbInRelationship;
    this.cbMale = cbMale;
    this.cbSingle = cbSingle;
    this.clRadarFilter = clRadarFilter;
    this.ivBack = ivBack;
    this.ivCurrentLocation = ivCurrentLocation;
    this.llGender = llGender;
    this.llLocationSearch = llLocationSearch;
    this.llMaritalStatus = llMaritalStatus;
    this.nsvRadarFilter = nsvRadarFilter;
    this.scWithPhoto = scWithPhoto;
    this.seekBar = seekBar;
    this.tvAgeTitle = tvAgeTitle;
    this.tvApply = tvApply;
    this.tvGenderTitle = tvGenderTitle;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvProfileImageMessage = tvProfileImageMessage;
    this.tvProfileImageTitle = tvProfileImageTitle;
    this.tvRelationshipStatusTitle = tvRelationshipStatusTitle;
    this.tvResetFilter = tvResetFilter;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewSeparator = viewSeparator;
    this.viewTopPill = viewTopPill;
  }

  @NonNull
  public static BottomNotificationCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component so callers without one reach the same
    // inflateInternal path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomNotificationCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomNotificationCopyBinding>inflateInternal(inflater, R.layout.bottom_notification_copy, root, attachToRoot, component);
  }

  @NonNull
  public static BottomNotificationCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomNotificationCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the root is returned detached and the caller must add
    // it to a container.
    return ViewDataBinding.<BottomNotificationCopyBinding>inflateInternal(inflater, R.layout.bottom_notification_copy, null, false, component);
  }

  public static BottomNotificationCopyBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout by other means, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomNotificationCopyBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomNotificationCopyBinding)bind(component, view, R.layout.bottom_notification_copy);
  }
}
