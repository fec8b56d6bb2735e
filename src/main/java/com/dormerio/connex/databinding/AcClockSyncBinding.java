/*
 * Gives typed access to the ac_clock_sync layout: the title bar, the product and sync images,
 * three status texts and two bottom buttons. The static inflate and bind methods ask the data
 * binding library for the binding, and the library creates AcClockSyncBindingImpl, which passes
 * the mapped views to the protected constructor to fill the final fields.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

/**
 * Abstract; only the Impl, which knows the view slots, is created, and callers hold this type.
 */
public abstract class AcClockSyncBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBottom0;

  @NonNull
  public final Button btnBottom1;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivSyncRet;

  @NonNull
  public final ImageView ivSyncing;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvRet;

  @NonNull
  public final TextView tvStartTips;

  @NonNull
  public final TextView tvSyncing;

  /**
   * The nine views arrive in field order. The three ImageViews and three TextViews share types, so
   * a reordering in the subclass would compile but mix up, for example, ivSyncRet and ivSyncing.
   */
  protected AcClockSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBottom0,
      Button btnBottom1,
      ImageView ivProduct,
      ImageView ivSyncRet,
      ImageView ivSyncing,
      TitleBarView titleBar,
      TextView tvRet,
      TextView tvStartTips,
      TextView tvSyncing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottom0 = btnBottom0;
    this.btnBottom1 = btnBottom1;
    this.ivProduct = ivProduct;
    this.ivSyncRet = ivSyncRet;
    this.ivSyncing = ivSyncing;
    this.titleBar = titleBar;
    this.tvRet = tvRet;
    this.tvStartTips = tvStartTips;
    this.tvSyncing = tvSyncing;
  }

  /**
   * Uses the default component. root supplies the layout params, and attachToRoot decides whether
   * the view is added to root.
   */
  @NonNull
  public static AcClockSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcClockSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding the library
    // builds, typed as AcClockSyncBinding.
    return ViewDataBinding.<AcClockSyncBinding>inflateInternal(inflater, R.layout.ac_clock_sync, root, attachToRoot, component);
  }

  @NonNull
  public static AcClockSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcClockSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout's root params are applied only when
    // the view is added elsewhere.
    return ViewDataBinding.<AcClockSyncBinding>inflateInternal(inflater, R.layout.ac_clock_sync, null, false, component);
  }

  /**
   * The view must have been inflated from ac_clock_sync, because the lookup goes by that layout
   * id.
   */
  public static AcClockSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcClockSyncBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcClockSyncBinding)bind(component, view, R.layout.ac_clock_sync);
  }
}
