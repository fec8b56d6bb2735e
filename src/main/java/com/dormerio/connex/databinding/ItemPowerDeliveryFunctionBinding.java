/*
 * Exposes a single text view of a layout, with static factories that either inflate the layout
 * resource or bind to a view already inflated from it. Overloads without a component take the
 * default one from DataBindingUtil and forward. The deprecated component forms pass the layout id
 * to the binding runtime and return its binding typed as this class.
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

public abstract class ItemPowerDeliveryFunctionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFunctionData;

  protected ItemPowerDeliveryFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFunctionData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFunctionData = tvFunctionData;
  }

  /**
   * Pass the parent with attachToRoot false to give the view the parent's layout parameters
   * without adding it.
   */
  @NonNull
  public static ItemPowerDeliveryFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerDeliveryFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPowerDeliveryFunctionBinding>inflateInternal(inflater, R.layout.item_power_delivery_function, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPowerDeliveryFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerDeliveryFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is passed through untouched. With a null parent, no layout parameters are
    // produced for the root.
    return ViewDataBinding.<ItemPowerDeliveryFunctionBinding>inflateInternal(inflater, R.layout.item_power_delivery_function, null, false, component);
  }

  public static ItemPowerDeliveryFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPowerDeliveryFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPowerDeliveryFunctionBinding)bind(component, view, R.layout.item_power_delivery_function);
  }
}
