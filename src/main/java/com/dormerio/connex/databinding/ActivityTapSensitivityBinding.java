/*
 * Holds typed references to the views of the activity_tap_sensitivity layout and offers static
 * ways to inflate that layout or attach to a root that is already inflated. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_tap_sensitivity, and each bind
 * overload ends in the base bind with the same layout id, so the concrete subclass fills the
 * fields. Fields are final and set once in the constructor, and callers read them after inflation
 * instead of looking views up by id.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.ProgressScaleView;
import com.dormerio.lib_common.view.TitleBarView;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeRadioButton;

public abstract class ActivityTapSensitivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceLeft;

  @NonNull
  public final ImageView ivDeviceRight;

  @NonNull
  public final LinearLayout lllayoutPsv;

  @NonNull
  public final ProgressScaleView psv;

  @NonNull
  public final ShapeRadioButton rbLeft;

  @NonNull
  public final ShapeRadioButton rbMid;

  @NonNull
  public final ShapeRadioButton rbRight;

  @NonNull
  public final ShapeRadioGroup rg;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvTapSensitive;

  /**
   * Receives the views the subclass has already located and stores them as given. _localFieldCount
   * sizes the base's listener slots for observable fields; the subclass passes 0.
   */
  protected ActivityTapSensitivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeviceLeft,
      ImageView ivDeviceRight,
      LinearLayout lllayoutPsv,
      ProgressScaleView psv,
      ShapeRadioButton rbLeft,
      ShapeRadioButton rbMid,
      ShapeRadioButton rbRight,
      ShapeRadioGroup rg,
      TitleBarView titleBar,
      TextView tvTapSensitive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceLeft = ivDeviceLeft;
    this.ivDeviceRight = ivDeviceRight;
    this.lllayoutPsv = lllayoutPsv;
    this.psv = psv;
    this.rbLeft = rbLeft;
    this.rbMid = rbMid;
    this.rbRight = rbRight;
    this.rg = rg;
    this.titleBar = titleBar;
    this.tvTapSensitive = tvTapSensitive;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated tree is added to
   * root, while a null root with false leaves it detached.
   */
  @NonNull
  public static ActivityTapSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTapSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTapSensitivityBinding>inflateInternal(inflater, R.layout.activity_tap_sensitivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTapSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTapSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityTapSensitivityBinding>inflateInternal(inflater, R.layout.activity_tap_sensitivity, null, false, component);
  }

  /**
   * The view must be the root of an activity_tap_sensitivity inflation, because the lookup uses
   * that layout id.
   */
  public static ActivityTapSensitivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTapSensitivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTapSensitivityBinding)bind(component, view, R.layout.activity_tap_sensitivity);
  }
}
