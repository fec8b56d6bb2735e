/*
 * Exposes an image view and a text view of a layout, with static factories that inflate the layout
 * resource or bind a view already inflated from it through the data binding runtime. Overloads
 * without a component fetch the default one and forward. The deprecated component-taking forms
 * give the layout id to the runtime and return its binding typed as this class.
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

import com.dormerio.connex.R;

public abstract class ItemRvDeviceCompatibleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  /**
   * Keeps the image and text views the runtime passes in. The fields are final and cannot be
   * repointed later.
   */
  protected ItemRvDeviceCompatibleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv = tv;
  }

  @NonNull
  public static ItemRvDeviceCompatibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvDeviceCompatibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the runtime inflates that layout and returns the binding made for
    // it, typed as this class.
    return ViewDataBinding.<ItemRvDeviceCompatibleBinding>inflateInternal(inflater, R.layout.item_rv_device_compatible, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvDeviceCompatibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvDeviceCompatibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvDeviceCompatibleBinding>inflateInternal(inflater, R.layout.item_rv_device_compatible, null, false, component);
  }

  public static ItemRvDeviceCompatibleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvDeviceCompatibleBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from the layout, and the component may be null.
    return (ItemRvDeviceCompatibleBinding)bind(component, view, R.layout.item_rv_device_compatible);
  }
}
