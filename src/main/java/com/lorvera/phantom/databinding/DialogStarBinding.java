/*
 * Abstract binding for the dialog_star layout that holds final references to its image views, text
 * views, layouts and three nested RowTypeOfDateBinding rows named days, month and year. A subclass
 * finds these views and passes them to the protected constructor, which stores each one once.
 * Callers get an instance from the inflate overloads, which build a new tree from dialog_star, or
 * from bind, which wraps an existing tree. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public abstract class DialogStarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ConstraintLayout constraintlayoutMiddle;

  /**
   * This is a nested row binding, not a view, and the row's own views are reached through it.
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
  public final ImageView ivCrossBack;

  @NonNull
  public final ImageView ivPhantomProfile;

  @NonNull
  public final ImageView ivSmile;

  @NonNull
  public final ConstraintLayout middleConstraintLayout;

  @NonNull
  public final RowTypeOfDateBinding month;

  @NonNull
  public final LinearLayout selectionLayout;

  @NonNull
  public final TextView tvButtonLast;

  @NonNull
  public final TextView tvDataFirst;

  @NonNull
  public final TextView tvDataLast;

  @NonNull
  public final TextView tvDataMiddle;

  @NonNull
  public final TextView tvEssaye;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvPasserPremium;

  @NonNull
  public final TextView tvPhantomProfile;

  @NonNull
  public final RowTypeOfDateBinding year;

  /**
   * Parameters run in alphabetical order of field name, with several of one type side by side
   * (ivCard, ivCross, ivCrossBack, ivPhantomProfile, ivSmile). A subclass that swaps two still
   * compiles but binds the wrong view.
   */
  protected DialogStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout button, ImageView cancel, ConstraintLayout constraintlayoutMiddle,
      RowTypeOfDateBinding days, TextView discoverContactDesc, ImageView ivCard, ImageView ivCross,
      ImageView ivCrossBack, ImageView ivPhantomProfile, ImageView ivSmile,
      ConstraintLayout middleConstraintLayout, RowTypeOfDateBinding month,
      LinearLayout selectionLayout, TextView tvButtonLast, TextView tvDataFirst,
      TextView tvDataLast, TextView tvDataMiddle, TextView tvEssaye, TextView tvMove,
      TextView tvPasserPremium, TextView tvPhantomProfile, RowTypeOfDateBinding year) {
    // _localFieldCount goes to ViewDataBinding as the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.cancel = cancel;
    this.constraintlayoutMiddle = constraintlayoutMiddle;
    this.days = days;
    this.discoverContactDesc = discoverContactDesc;
    this.ivCard = ivCard;
    this.ivCross = ivCross;
    this.ivCrossBack = ivCrossBack;
    this.ivPhantomProfile = ivPhantomProfile;
    this.ivSmile = ivSmile;
    this.middleConstraintLayout = middleConstraintLayout;
    this.month = month;
    this.selectionLayout = selectionLayout;
    this.tvButtonLast = tvButtonLast;
    this.tvDataFirst = tvDataFirst;
    this.tvDataLast = tvDataLast;
    this.tvDataMiddle = tvDataMiddle;
    this.tvEssaye = tvEssaye;
    this.tvMove = tvMove;
    this.tvPasserPremium = tvPasserPremium;
    this.tvPhantomProfile = tvPhantomProfile;
    this.year = year;
  }

  @NonNull
  public static DialogStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component. parent supplies layout parameters, and attachToParent
    // decides whether the root is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogStarBinding>inflateInternal(inflater, R.layout.dialog_star, parent, attachToParent, component);
  }

  @NonNull
  public static DialogStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and the layout parameters of its root element
    // are not applied.
    return ViewDataBinding.<DialogStarBinding>inflateInternal(inflater, R.layout.dialog_star, null, false, component);
  }

  public static DialogStarBinding bind(@NonNull View view) {
    // The cast in the component overload holds only for a view inflated from dialog_star.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStarBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogStarBinding)bind(component, view, R.layout.dialog_star);
  }
}
