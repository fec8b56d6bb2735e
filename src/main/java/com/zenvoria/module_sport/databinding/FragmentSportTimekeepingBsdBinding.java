/*
 * Declares the binding type for fragment_sport_timekeeping_bsd: fields for two circular progress
 * indicators, five image views, seven text views, one plain view and the binding of an included
 * layout. The constructor stores each reference once, and the static factories inflate that layout
 * or bind an existing view of it, the short forms filling in DataBindingUtil's default component
 * before forwarding.
 */
package com.zenvoria.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zenvoria.module_sport.R;

public abstract class FragmentSportTimekeepingBsdBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator ccpStop;

  @NonNull
  public final CircularProgressIndicator ccpUnlock;

  @NonNull
  public final AppCompatImageView ivGPS;

  @NonNull
  public final AppCompatImageView ivLockScreen;

  @NonNull
  public final AppCompatImageView ivPause;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final AppCompatImageView ivStop;

  /**
   * Unlike the other fields this holds a nested binding, so the included layout's own views are
   * reached through it rather than directly.
   */
  @NonNull
  public final IncludeSportLockBinding layoutUnlock;

  @NonNull
  public final TextView tvDisKm;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvKmValue;

  @NonNull
  public final TextView tvMidCalorie;

  @NonNull
  public final TextView tvMidSpeed;

  @NonNull
  public final TextView tvMidSteps;

  @NonNull
  public final TextView tvMidTime;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDis;

  /**
   * The concrete subclass fills these parameters from its slot array in exactly this order; the
   * included binding is built from its slot before it arrives here.
   */
  protected FragmentSportTimekeepingBsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator ccpStop,
      CircularProgressIndicator ccpUnlock,
      AppCompatImageView ivGPS,
      AppCompatImageView ivLockScreen,
      AppCompatImageView ivPause,
      AppCompatImageView ivStart,
      AppCompatImageView ivStop,
      IncludeSportLockBinding layoutUnlock,
      TextView tvDisKm,
      TextView tvHome,
      TextView tvKmValue,
      TextView tvMidCalorie,
      TextView tvMidSpeed,
      TextView tvMidSteps,
      TextView tvMidTime,
      View vDis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccpStop = ccpStop;
    this.ccpUnlock = ccpUnlock;
    this.ivGPS = ivGPS;
    this.ivLockScreen = ivLockScreen;
    this.ivPause = ivPause;
    this.ivStart = ivStart;
    this.ivStop = ivStop;
    this.layoutUnlock = layoutUnlock;
    this.tvDisKm = tvDisKm;
    this.tvHome = tvHome;
    this.tvKmValue = tvKmValue;
    this.tvMidCalorie = tvMidCalorie;
    this.tvMidSpeed = tvMidSpeed;
    this.tvMidSteps = tvMidSteps;
    this.tvMidTime = tvMidTime;
    this.vDis = vDis;
  }

  @NonNull
  public static FragmentSportTimekeepingBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportTimekeepingBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with this layout id; attachToRoot adds the view to
    // root only when true.
    return ViewDataBinding.<FragmentSportTimekeepingBsdBinding>inflateInternal(inflater, R.layout.fragment_sport_timekeeping_bsd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSportTimekeepingBsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportTimekeepingBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<FragmentSportTimekeepingBsdBinding>inflateInternal(inflater, R.layout.fragment_sport_timekeeping_bsd, null, false, component);
  }

  public static FragmentSportTimekeepingBsdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportTimekeepingBsdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be this layout's root for the cast to this type to hold.
    return (FragmentSportTimekeepingBsdBinding)bind(component, view, R.layout.fragment_sport_timekeeping_bsd);
  }
}
