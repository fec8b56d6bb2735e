/*
 * Holds typed references to the views of the activity_dual_device_connection layout: a Material
 * switch, a title bar and a tips text view. New trees are created through the inflate overloads,
 * and existing ones are wrapped through the bind overloads. Each overload forwards to
 * ViewDataBinding with R.layout.activity_dual_device_connection, supplying DataBindingUtil's
 * default component when none is given. All three view fields are assigned once in the constructor
 * and never change afterwards.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ActivityDualDeviceConnectionBinding extends ViewDataBinding {
  /**
   * Switch from the layout's sw id. The binding attaches no listener, so callers wire its
   * checked-change handling themselves.
   */
  @NonNull
  public final SwitchMaterial sw;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameter order is sw, titleBar, tvTips. The implementing class must pass views in exactly
   * this order even though their slots in the tree differ.
   */
  protected ActivityDualDeviceConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial sw,
      TitleBarView titleBar,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sw = sw;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityDualDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through unchanged. With true, the inflated tree is added to root and the
    // binding still refers to the inflated layout's own views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDualDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class is produced, so the cast inside inflateInternal
    // matches this type.
    return ViewDataBinding.<ActivityDualDeviceConnectionBinding>inflateInternal(inflater, R.layout.activity_dual_device_connection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDualDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDualDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters from the XML root are not resolved against a
    // container.
    return ViewDataBinding.<ActivityDualDeviceConnectionBinding>inflateInternal(inflater, R.layout.activity_dual_device_connection, null, false, component);
  }

  public static ActivityDualDeviceConnectionBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated from this layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDualDeviceConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the result of the generic bind, which is typed as ViewDataBinding, to this class.
    return (ActivityDualDeviceConnectionBinding)bind(component, view, R.layout.activity_dual_device_connection);
  }
}
