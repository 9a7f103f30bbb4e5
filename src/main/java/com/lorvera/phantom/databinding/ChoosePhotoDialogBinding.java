/*
 * Gives typed access to the two choice text views of one layout and the static ways to create or
 * attach that binding. The overloads without a component hand DataBindingUtil's default one to
 * their deprecated counterparts. Those counterparts call inflateInternal or bind with the same
 * layout id.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

/**
 * Holder for the choose_photo_dialog layout: the two choices of the image chooser sheet.
 */
public abstract class ChoosePhotoDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCamera;

  @NonNull
  public final TextView textGallery;

  /**
   * The camera view comes before the gallery view, and the subclass in this package passes slots 1
   * and 2 in that order.
   */
  protected ChoosePhotoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textCamera, TextView textGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCamera = textCamera;
    this.textGallery = textGallery;
  }

  @NonNull
  public static ChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChoosePhotoDialogBinding>inflateInternal(inflater, R.layout.choose_photo_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached until the caller places
    // it.
    return ViewDataBinding.<ChoosePhotoDialogBinding>inflateInternal(inflater, R.layout.choose_photo_dialog, null, false, component);
  }

  public static ChoosePhotoDialogBinding bind(@NonNull View view) {
    // Supplies the default component so a view inflated elsewhere is bound the same way as through
    // the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChoosePhotoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChoosePhotoDialogBinding)bind(component, view, R.layout.choose_photo_dialog);
  }
}
