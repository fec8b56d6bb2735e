/*
 * Exposes the RecyclerView and title bar of the ac_power_delivery layout as final fields, plus
 * static factories. The inflate overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call inflateInternal with
 * R.layout.ac_power_delivery; bind does the same through ViewDataBinding.bind for a view inflated
 * elsewhere.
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
import com.dormerio.lib_common.view.TitleBarView;

public abstract class AcPowerDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOutput;

  @NonNull
  public final TitleBarView titleBar;

  protected AcPowerDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOutput,
      TitleBarView titleBar) {
    // The base class receives the root and observable-field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOutput = rvOutput;
    this.titleBar = titleBar;
  }

  @NonNull
  public static AcPowerDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPowerDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with root null, attachToRoot has
    // no effect.
    return ViewDataBinding.<AcPowerDeliveryBinding>inflateInternal(inflater, R.layout.ac_power_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static AcPowerDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPowerDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcPowerDeliveryBinding>inflateInternal(inflater, R.layout.ac_power_delivery, null, false, component);
  }

  public static AcPowerDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcPowerDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens; the existing view is mapped and the result cast to this type.
    return (AcPowerDeliveryBinding)bind(component, view, R.layout.ac_power_delivery);
  }
}
