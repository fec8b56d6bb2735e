/*
 * Gives typed access to five views of the ac_tip_vol layout, set once through the protected
 * constructor by the data binding library. Callers get an instance either by inflating the layout
 * with an inflate overload or by binding a root that is already inflated. Every overload ends in
 * inflateInternal or bind with R.layout.ac_tip_vol.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.ProgressScaleView;
import com.dormerio.lib_common.view.TitleBarView;

/**
 * Holds the views of ac_tip_vol: the product pictures (cover, left and right), the volume scale and
 * the title bar.
 */
public abstract class AcTipVolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProductCover;

  @NonNull
  public final ImageView ivProductLeft;

  @NonNull
  public final ImageView ivProductRight;

  @NonNull
  public final ProgressScaleView psv;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The parameters follow the alphabetical field order, which is the order of the subclass's
   * super() call.
   */
  protected AcTipVolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProductCover, ImageView ivProductLeft, ImageView ivProductRight,
      ProgressScaleView psv, TitleBarView titleBar) {
    // The view fields are assigned only after super returns. Each field is final, so it cannot be
    // replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProductCover = ivProductCover;
    this.ivProductLeft = ivProductLeft;
    this.ivProductRight = ivProductRight;
    this.psv = psv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static AcTipVolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the library's default component. If attachToRoot is true, the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcTipVolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcTipVolBinding>inflateInternal(inflater, R.layout.ac_tip_vol, root, attachToRoot, component);
  }

  @NonNull
  public static AcTipVolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcTipVolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcTipVolBinding>inflateInternal(inflater, R.layout.ac_tip_vol, null, false, component);
  }

  public static AcTipVolBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcTipVolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps R.layout.ac_tip_vol to a subclass of this type.
    return (AcTipVolBinding)bind(component, view, R.layout.ac_tip_vol);
  }
}
