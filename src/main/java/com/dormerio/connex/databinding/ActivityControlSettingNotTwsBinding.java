/*
 * Gives typed access to the views of the activity_control_setting_not_tws layout: a device image,
 * a RecyclerView and a title bar. Each static inflate overload builds the tree from this layout
 * id, and each bind overload attaches to an existing tree. Both go through ViewDataBinding helpers
 * that return the concrete subclass. That subclass's constructor sets the three final fields.
 * Overloads without a component use DataBindingUtil's default one.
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

public abstract class ActivityControlSettingNotTwsBinding extends ViewDataBinding {
  /**
   * Has the same name and type as in the control setting binding, but belongs to a different
   * layout.
   */
  @NonNull
  public final ImageView ivDeviceLeft;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The subclass supplies these views by casting mapped slots; the parameter order here fixes
   * which slot fills which field.
   */
  protected ActivityControlSettingNotTwsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDeviceLeft, RecyclerView rv, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceLeft = ivDeviceLeft;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityControlSettingNotTwsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, while attachToParent decides whether the root is added to
    // it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlSettingNotTwsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Uses the layout id so the library returns the binding type registered for it.
    return ViewDataBinding.<ActivityControlSettingNotTwsBinding>inflateInternal(inflater, R.layout.activity_control_setting_not_tws, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityControlSettingNotTwsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlSettingNotTwsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone: no parent and no attach.
    return ViewDataBinding.<ActivityControlSettingNotTwsBinding>inflateInternal(inflater, R.layout.activity_control_setting_not_tws, null, false, component);
  }

  @NonNull
  public static ActivityControlSettingNotTwsBinding bind(@NonNull View view) {
    // Falls through to the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlSettingNotTwsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an inflated view of this layout and casts the result.
    return (ActivityControlSettingNotTwsBinding)bind(component, view, R.layout.activity_control_setting_not_tws);
  }
}
