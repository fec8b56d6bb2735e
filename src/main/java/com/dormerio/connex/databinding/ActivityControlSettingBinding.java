/*
 * Exposes the views of the activity_control_setting layout: a device image, a radio group with
 * left and right buttons, a list and a title bar. The static inflate overloads create the view
 * tree from this layout id, and the bind overloads wrap a tree that already exists. Both paths end
 * in ViewDataBinding helpers, which return the concrete subclass; that subclass's constructor
 * assigns the final fields. The overloads without a component pass DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeRadioButton;

public abstract class ActivityControlSettingBinding extends ViewDataBinding {
  /**
   * Unlike the authenticity layout, the root is not one of these fields; the subclass keeps it
   * privately.
   */
  @NonNull
  public final ImageView ivDeviceLeft;

  @NonNull
  public final ShapeRadioButton rbLeft;

  @NonNull
  public final ShapeRadioButton rbRight;

  @NonNull
  public final ShapeRadioGroup rg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The fields are assigned in parameter order; the subclass must cast each mapped slot to the
   * matching type and position.
   */
  protected ActivityControlSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDeviceLeft, ShapeRadioButton rbLeft,
      ShapeRadioButton rbRight, ShapeRadioGroup rg, RecyclerView rv, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceLeft = ivDeviceLeft;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.rg = rg;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityControlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the parent for layout params; attachToParent false leaves adding the root to the
    // caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id, not this class, decides which concrete binding inflateInternal builds.
    return ViewDataBinding.<ActivityControlSettingBinding>inflateInternal(inflater, R.layout.activity_control_setting, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityControlSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's own layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityControlSettingBinding>inflateInternal(inflater, R.layout.activity_control_setting, null, false, component);
  }

  @NonNull
  public static ActivityControlSettingBinding bind(@NonNull View view) {
    // Delegates to the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; the layout id ties the view to this binding.
    return (ActivityControlSettingBinding)bind(component, view, R.layout.activity_control_setting);
  }
}
