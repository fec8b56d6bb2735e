/*
 * Abstract data-binding class for the activity_sport_share layout, holding final typed references
 * to its views. The subclass ActivitySportShareBindingImpl supplies the views through the
 * protected constructor after the data binding runtime maps them. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). Unlike the
 * view-binding classes, this class does no ID lookups of its own.
 */
package com.zenvoria.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvoria.module_sport.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivitySportShareBinding extends ViewDataBinding {
  @NonNull
  public final Group groupBar;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout sportInfoLayout;

  @NonNull
  public final TextView sportTvName;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDisCalorie;

  @NonNull
  public final AppCompatTextView tvDisKm1;

  @NonNull
  public final TextView tvDisSpeed;

  @NonNull
  public final TextView tvDisSteps;

  @NonNull
  public final TextView tvDisTimekeeping;

  @NonNull
  public final TextView tvFamousSaying;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTimekeeping;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The first three parameters go to ViewDataBinding unchanged. The view parameters follow the
   * field order, not the layout order, so a subclass must pass each view in the matching position.
   */
  protected ActivitySportShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupBar, RoundedImageView ivAvatar, AppCompatImageView ivBack,
      AppCompatImageView ivShare, ConstraintLayout root, LinearLayout sportInfoLayout,
      TextView sportTvName, TextView tvCalorie, TextView tvDate, TextView tvDisCalorie,
      AppCompatTextView tvDisKm1, TextView tvDisSpeed, TextView tvDisSteps,
      TextView tvDisTimekeeping, TextView tvFamousSaying, TextView tvKm, TextView tvSpeed,
      TextView tvSteps, TextView tvTimekeeping, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBar = groupBar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.root = root;
    this.sportInfoLayout = sportInfoLayout;
    this.sportTvName = sportTvName;
    this.tvCalorie = tvCalorie;
    this.tvDate = tvDate;
    this.tvDisCalorie = tvDisCalorie;
    this.tvDisKm1 = tvDisKm1;
    this.tvDisSpeed = tvDisSpeed;
    this.tvDisSteps = tvDisSteps;
    this.tvDisTimekeeping = tvDisTimekeeping;
    this.tvFamousSaying = tvFamousSaying;
    this.tvKm = tvKm;
    this.tvSpeed = tvSpeed;
    this.tvSteps = tvSteps;
    this.tvTimekeeping = tvTimekeeping;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for it. The type argument fixes
    // the result type, so no explicit cast is needed here.
    return ViewDataBinding.<ActivitySportShareBinding>inflateInternal(inflater, R.layout.activity_sport_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and reaches the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is a detached tree.
    return ViewDataBinding.<ActivitySportShareBinding>inflateInternal(inflater, R.layout.activity_sport_share, null, false, component);
  }

  public static ActivitySportShareBinding bind(@NonNull View view) {
    // The one-argument form supplies the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportShareBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the given layout ID, and the cast
    // narrows it to this class.
    return (ActivitySportShareBinding)bind(component, view, R.layout.activity_sport_share);
  }
}
