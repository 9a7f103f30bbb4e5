/*
 * Abstract binding for the dialog_star1 layout that gives typed access to its views: image views,
 * text views, layouts, a scroll view, a plain View and three nested RowTypeOfDateBinding instances
 * named days, month and year. Each field is final and is set once in the constructor from
 * instances a subclass finds in the inflated tree. The static inflate overloads create a new tree
 * from dialog_star1, and bind attaches to an existing one. The overloads that take no component
 * use DataBindingUtil's default component.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public abstract class DialogStar1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ConstraintLayout constraintlayoutMiddle;

  /**
   * This is a nested row binding, not a single view, and the row's own views are reached through
   * it.
   */
  @NonNull
  public final RowTypeOfDateBinding days;

  @NonNull
  public final TextView discoverContactDesc;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivPhantomProfile;

  @NonNull
  public final ImageView ivSmile;

  @NonNull
  public final ConstraintLayout middleConstraintLayout;

  /**
   * Same nested row type as days, but month and year each hold a separate instance.
   */
  @NonNull
  public final RowTypeOfDateBinding month;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout selectionLayout;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView tvButtonLast;

  @NonNull
  public final TextView tvEssaye;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvPasserPremium;

  @NonNull
  public final TextView tvPhantomProfile;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final RowTypeOfDateBinding year;

  /**
   * Arguments follow the field names in alphabetical order, not their place on screen. Several
   * parameters share a type, so swapping two still compiles but binds the wrong view.
   */
  protected DialogStar1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout button, ImageView cancel, ConstraintLayout constraintlayoutMiddle,
      RowTypeOfDateBinding days, TextView discoverContactDesc, ImageView ivCard, ImageView ivCross,
      ImageView ivPhantomProfile, ImageView ivSmile, ConstraintLayout middleConstraintLayout,
      RowTypeOfDateBinding month, ScrollView scrollView, LinearLayout selectionLayout,
      ImageView star, TextView tvButtonLast, TextView tvEssaye, TextView tvMove,
      TextView tvPasserPremium, TextView tvPhantomProfile, View view1, RowTypeOfDateBinding year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.cancel = cancel;
    this.constraintlayoutMiddle = constraintlayoutMiddle;
    this.days = days;
    this.discoverContactDesc = discoverContactDesc;
    this.ivCard = ivCard;
    this.ivCross = ivCross;
    this.ivPhantomProfile = ivPhantomProfile;
    this.ivSmile = ivSmile;
    this.middleConstraintLayout = middleConstraintLayout;
    this.month = month;
    this.scrollView = scrollView;
    this.selectionLayout = selectionLayout;
    this.star = star;
    this.tvButtonLast = tvButtonLast;
    this.tvEssaye = tvEssaye;
    this.tvMove = tvMove;
    this.tvPasserPremium = tvPasserPremium;
    this.tvPhantomProfile = tvPhantomProfile;
    this.view1 = view1;
    this.year = year;
  }

  @NonNull
  public static DialogStar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent, and false uses parent only for layout
    // parameters.
    return ViewDataBinding.<DialogStar1Binding>inflateInternal(inflater, R.layout.dialog_star1, parent, attachToParent, component);
  }

  @NonNull
  public static DialogStar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller places the returned root view.
    return ViewDataBinding.<DialogStar1Binding>inflateInternal(inflater, R.layout.dialog_star1, null, false, component);
  }

  public static DialogStar1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStar1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from dialog_star1.
    return (DialogStar1Binding)bind(component, view, R.layout.dialog_star1);
  }
}
