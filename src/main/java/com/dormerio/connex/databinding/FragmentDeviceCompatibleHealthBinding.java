/*
 * Wraps the fragment_device_compatible_health layout, exposing only the rvHealth RecyclerView, and
 * supplies the static inflate and bind factories. Each convenience overload supplies
 * DataBindingUtil's default component. It then delegates to a deprecated overload that passes this
 * layout's id to inflateInternal or the base bind.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;

public abstract class FragmentDeviceCompatibleHealthBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHealth;

  /**
   * _localFieldCount is forwarded untouched; rvHealth is stored once and never reassigned.
   */
  protected FragmentDeviceCompatibleHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHealth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHealth = rvHealth;
  }

  @NonNull
  public static FragmentDeviceCompatibleHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceCompatibleHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return ViewDataBinding.<FragmentDeviceCompatibleHealthBinding>inflateInternal(inflater, R.layout.fragment_device_compatible_health, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceCompatibleHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceCompatibleHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentDeviceCompatibleHealthBinding>inflateInternal(inflater, R.layout.fragment_device_compatible_health, null, false, component);
  }

  public static FragmentDeviceCompatibleHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceCompatibleHealthBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the base bind for an existing view and casts to this type.
    return (FragmentDeviceCompatibleHealthBinding)bind(component, view, R.layout.fragment_device_compatible_health);
  }
}
