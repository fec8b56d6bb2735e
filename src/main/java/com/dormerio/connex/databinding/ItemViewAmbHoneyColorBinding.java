/*
 * Abstract data-binding wrapper for item_view_amb_honey_color that exposes no child views, only
 * the root through the ViewDataBinding base. Its static methods inflate the layout or bind an
 * existing view through ViewDataBinding with this layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;

public abstract class ItemViewAmbHoneyColorBinding extends ViewDataBinding {
  /**
   * Takes no view arguments since no child is bound; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemViewAmbHoneyColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemViewAmbHoneyColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAmbHoneyColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and the inflated view is added to it only if attachToRoot is
    // true.
    return ViewDataBinding.<ItemViewAmbHoneyColorBinding>inflateInternal(inflater, R.layout.item_view_amb_honey_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewAmbHoneyColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAmbHoneyColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewAmbHoneyColorBinding>inflateInternal(inflater, R.layout.item_view_amb_honey_color, null, false, component);
  }

  public static ItemViewAmbHoneyColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewAmbHoneyColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from this layout.
    return (ItemViewAmbHoneyColorBinding)bind(component, view, R.layout.item_view_amb_honey_color);
  }
}
