/*
 * Exposes the title text view and a RecyclerView of a layout, with static factories that either
 * inflate that layout resource or attach to a view already inflated from it. Overloads that omit
 * the component fetch the default one from DataBindingUtil and forward. The component-taking forms
 * pass the layout id to the binding runtime and return its result typed as this class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;

public abstract class ItemPowerDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final TextView tvTitle;

  /**
   * The local field count goes to the base class, which sizes its tracking of observed fields from
   * it.
   */
  protected ItemPowerDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFunction,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFunction = rvFunction;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPowerDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPowerDeliveryBinding>inflateInternal(inflater, R.layout.item_power_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPowerDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like inflating with a null parent and attachToRoot false, so the caller must add the
    // returned root to a parent.
    return ViewDataBinding.<ItemPowerDeliveryBinding>inflateInternal(inflater, R.layout.item_power_delivery, null, false, component);
  }

  public static ItemPowerDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPowerDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPowerDeliveryBinding)bind(component, view, R.layout.item_power_delivery);
  }
}
