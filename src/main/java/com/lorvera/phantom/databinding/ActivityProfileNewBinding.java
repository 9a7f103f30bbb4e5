/*
 * Gives typed access to the views of the activity_profile_new layout through the data binding
 * library. Each public final field holds one view from that layout, except includeUserDetails,
 * which holds the binding of a nested layout. A subclass maps the inflated view tree into an array
 * and passes its entries to the protected constructor in field order. Callers get instances only
 * through the static inflate and bind methods, which go through ViewDataBinding with this layout's
 * id so that the matching subclass is built.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvera.phantom.R;
import com.lorvera.phantom.custom.ParallaxScrollView;
import com.google.android.material.tabs.TabLayout;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * The class is abstract, so it is created only through a subclass that knows each view's array
 * slot. Every field is final and set once in the constructor, so it never changes for the life of
 * the binding.
 */
public abstract class ActivityProfileNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final View bottomViewShadow;

  @NonNull
  public final ConstraintLayout clBottomShare;

  @NonNull
  public final ConstraintLayout clBottomShareInvisible;

  @NonNull
  public final KonfettiView confettiView;

  @NonNull
  public final CardView cvProfile;

  /**
   * Unlike the other fields, this is a binding object rather than a view. The subclass forwards
   * invalidation, pending-binding checks, the lifecycle owner and execution to it.
   */
  @NonNull
  public final CarDetailLayoutBinding includeUserDetails;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBar;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivLogoBottom;

  @NonNull
  public final ImageView ivLogoBottomInvisible;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivViewPagerLoader;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llFollower;

  @NonNull
  public final LinearLayout llFollowing;

  @NonNull
  public final LinearLayout llPublication;

  @NonNull
  public final LinearLayout llUserNameAge;

  @NonNull
  public final ParallaxScrollView psvProfile;

  @NonNull
  public final RadioButton rbInformation;

  @NonNull
  public final RadioButton rbNews;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RecyclerView rvUserPosts;

  @NonNull
  public final TabLayout tlImageIndicator;

  @NonNull
  public final View topViewShadow;

  @NonNull
  public final TextView tvAskUser;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvFollower;

  @NonNull
  public final TextView tvFollowerCount;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvFollowingCount;

  @NonNull
  public final TextView tvNameAgeSeparator;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvPublication;

  @NonNull
  public final TextView tvPublicationCount;

  @NonNull
  public final TextView tvShareUserNameBottom;

  @NonNull
  public final TextView tvShareUserNameBottomInvisible;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserNameBottom;

  @NonNull
  public final TextView tvUserNameBottomInvisible;

  @NonNull
  public final ViewPager vpUserImages;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track; the profile
   * subclass passes 1, which it uses for the included binding. Parameters come in field order, so
   * adding or removing a view means changing this signature, the assignments below and the
   * subclass call together.
   */
  protected ActivityProfileNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appbar, View bottomViewShadow, ConstraintLayout clBottomShare,
      ConstraintLayout clBottomShareInvisible, KonfettiView confettiView, CardView cvProfile,
      CarDetailLayoutBinding includeUserDetails, ImageView ivBack, ImageView ivBar,
      ImageView ivDistance, ImageView ivLogoBottom, ImageView ivLogoBottomInvisible,
      ImageView ivMore, ImageView ivOnlineStatus, ImageView ivSettings, ImageView ivViewPagerLoader,
      LinearLayout linearLayout, LinearLayout llDistance, LinearLayout llFollower,
      LinearLayout llFollowing, LinearLayout llPublication, LinearLayout llUserNameAge,
      ParallaxScrollView psvProfile, RadioButton rbInformation, RadioButton rbNews,
      RadioGroup rgTab, RecyclerView rvUserPosts, TabLayout tlImageIndicator, View topViewShadow,
      TextView tvAskUser, TextView tvDistance, TextView tvFirstName, TextView tvFollower,
      TextView tvFollowerCount, TextView tvFollowing, TextView tvFollowingCount,
      TextView tvNameAgeSeparator, TextView tvOnlineStatus, TextView tvPublication,
      TextView tvPublicationCount, TextView tvShareUserNameBottom,
      TextView tvShareUserNameBottomInvisible, TextView tvUserAge, TextView tvUserNameBottom,
      TextView tvUserNameBottomInvisible, ViewPager vpUserImages) {
    // Java requires the super call first, so the component, root and local field count reach
    // ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomViewShadow = bottomViewShadow;
    this.clBottomShare = clBottomShare;
    this.clBottomShareInvisible = clBottomShareInvisible;
    this.confettiView = confettiView;
    this.cvProfile = cvProfile;
    this.includeUserDetails = includeUserDetails;
    this.ivBack = ivBack;
    this.ivBar = ivBar;
    this.ivDistance = ivDistance;
    this.ivLogoBottom = ivLogoBottom;
    this.ivLogoBottomInvisible = ivLogoBottomInvisible;
    this.ivMore = ivMore;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivSettings = ivSettings;
    this.ivViewPagerLoader = ivViewPagerLoader;
    this.linearLayout = linearLayout;
    this.llDistance = llDistance;
    this.llFollower = llFollower;
    this.llFollowing = llFollowing;
    this.llPublication = llPublication;
    this.llUserNameAge = llUserNameAge;
    this.psvProfile = psvProfile;
    this.rbInformation = rbInformation;
    this.rbNews = rbNews;
    this.rgTab = rgTab;
    this.rvUserPosts = rvUserPosts;
    this.tlImageIndicator = tlImageIndicator;
    this.topViewShadow = topViewShadow;
    this.tvAskUser = tvAskUser;
    this.tvDistance = tvDistance;
    this.tvFirstName = tvFirstName;
    this.tvFollower = tvFollower;
    this.tvFollowerCount = tvFollowerCount;
    this.tvFollowing = tvFollowing;
    this.tvFollowingCount = tvFollowingCount;
    this.tvNameAgeSeparator = tvNameAgeSeparator;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPublication = tvPublication;
    this.tvPublicationCount = tvPublicationCount;
    this.tvShareUserNameBottom = tvShareUserNameBottom;
    this.tvShareUserNameBottomInvisible = tvShareUserNameBottomInvisible;
    this.tvUserAge = tvUserAge;
    this.tvUserNameBottom = tvUserNameBottom;
    this.tvUserNameBottomInvisible = tvUserNameBottomInvisible;
    this.vpUserImages = vpUserImages;
  }

  /**
   * Uses the default component from DataBindingUtil. When root is null, LayoutInflater ignores
   * attachToRoot, so the view comes back unattached.
   */
  @NonNull
  public static ActivityProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed R.layout.activity_profile_new id is what makes the result this binding type; the
    // type argument only fixes the return type.
    return ViewDataBinding.<ActivityProfileNewBinding>inflateInternal(inflater, R.layout.activity_profile_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add binding.getRoot() itself,
   * for example with setContentView.
   */
  @NonNull
  public static ActivityProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated hierarchy stays detached until the caller places it.
    return ViewDataBinding.<ActivityProfileNewBinding>inflateInternal(inflater, R.layout.activity_profile_new, null, false, component);
  }

  /**
   * Wraps a hierarchy that was already inflated from activity_profile_new instead of inflating a
   * new one.
   */
  public static ActivityProfileNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast; the layout id passed
    // selects this class.
    return (ActivityProfileNewBinding)bind(component, view, R.layout.activity_profile_new);
  }
}
