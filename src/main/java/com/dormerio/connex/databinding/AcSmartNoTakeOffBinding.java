/*
 * Declares the final view handles of the ac_smart_no_take_off layout, an ImageView, a
 * RangeSeekBar, a SwitchMaterial, the title bar and two TextViews, and the static factories that
 * return them. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.ac_smart_no_take_off, so the instance comes from the class the library associates with
 * that layout.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jaygoo.widget.RangeSeekBar;

public abstract class AcSmartNoTakeOffBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSmartNOTakeOff;

  @NonNull
  public final RangeSeekBar rangeSb;

  @NonNull
  public final SwitchMaterial sw;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvSmnoTips;

  @NonNull
  public final TextView tvTitleSensitive;

  /**
   * Arguments arrive in the field order, alphabetical by name; tvSmnoTips and tvTitleSensitive are
   * both TextViews, so passing them swapped would compile yet bind the wrong views.
   */
  protected AcSmartNoTakeOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSmartNOTakeOff,
      RangeSeekBar rangeSb,
      SwitchMaterial sw,
      TitleBarView titleBar,
      TextView tvSmnoTips,
      TextView tvTitleSensitive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSmartNOTakeOff = ivSmartNOTakeOff;
    this.rangeSb = rangeSb;
    this.sw = sw;
    this.titleBar = titleBar;
    this.tvSmnoTips = tvSmnoTips;
    this.tvTitleSensitive = tvTitleSensitive;
  }

  @NonNull
  public static AcSmartNoTakeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSmartNoTakeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null but attachToRoot is false, root only supplies layout params for the
    // inflated tree.
    return ViewDataBinding.<AcSmartNoTakeOffBinding>inflateInternal(inflater, R.layout.ac_smart_no_take_off, root, attachToRoot, component);
  }

  @NonNull
  public static AcSmartNoTakeOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSmartNoTakeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcSmartNoTakeOffBinding>inflateInternal(inflater, R.layout.ac_smart_no_take_off, null, false, component);
  }

  public static AcSmartNoTakeOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSmartNoTakeOffBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already exists instead of inflating.
    return (AcSmartNoTakeOffBinding)bind(component, view, R.layout.ac_smart_no_take_off);
  }
}
