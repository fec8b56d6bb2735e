/*
 * Declares the data-binding base for the item_rv_device_fun_led layout, exposing its RecyclerView
 * and title TextView as fields. Every static inflate and bind method ends in ViewDataBinding's
 * internal helpers with this layout id, and the library then builds the concrete subclass
 * registered for that layout. The non-deprecated overloads just supply DataBindingUtil's default
 * component.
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

public abstract class ItemRvDeviceFunLedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by the concrete subclass after it has located the views; _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  protected ItemRvDeviceFunLedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvColor, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvColor = rvColor;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRvDeviceFunLedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvDeviceFunLedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, which must then be non-null.
    return ViewDataBinding.<ItemRvDeviceFunLedBinding>inflateInternal(inflater, R.layout.item_rv_device_fun_led, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvDeviceFunLedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvDeviceFunLedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ItemRvDeviceFunLedBinding>inflateInternal(inflater, R.layout.item_rv_device_fun_led, null, false, component);
  }

  public static ItemRvDeviceFunLedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvDeviceFunLedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_rv_device_fun_led tree; the library resolves the
    // subclass for the layout id and the cast narrows its result.
    return (ItemRvDeviceFunLedBinding)bind(component, view, R.layout.item_rv_device_fun_led);
  }
}
