/*
 * Exposes the settings screen's image views, device text fields, list and title bar as typed
 * fields, and provides factories to inflate R.layout.activity_setting or attach to an inflated
 * root. The inflate variants call ViewDataBinding.inflateInternal and the bind variants call
 * ViewDataBinding.bind. Any variant without a component passes
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdi;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  /**
   * Eight views in alphabetical field order. Their layout slots are 4, 2, 7, 8, 1, 6, 5 and 3 in
   * this argument order, so a subclass has to keep each pairing.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEdi,
      ImageView ivProduct,
      ImageView ivUpdate,
      RecyclerView rv,
      TitleBarView titleBar,
      TextView tvFirmware,
      TextView tvMac,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdi = ivEdi;
    this.ivProduct = ivProduct;
    this.ivUpdate = ivUpdate;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvFirmware = tvFirmware;
    this.tvMac = tvMac;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding wraps the layout's views, not the parent root, even when attachToRoot is true.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false: the layout is neither measured against nor added to a container.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_setting layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this binding type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
