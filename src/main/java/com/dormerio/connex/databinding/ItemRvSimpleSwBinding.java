/*
 * Abstract data-binding wrapper for item_rv_simple_sw, exposing a SwitchMaterial and a TextView.
 * Each static factory resolves to ViewDataBinding.inflateInternal or bind with this layout id. The
 * component-free overloads supply DataBindingUtil.getDefaultComponent(), so the deprecated
 * overloads are the ones doing the work.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ItemRvSimpleSwBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial sw;

  @NonNull
  public final TextView tvTitle;

  protected ItemRvSimpleSwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial sw,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sw = sw;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRvSimpleSwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout params and, when attachToRoot is true, as the parent the row is
    // added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimpleSwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimpleSwBinding>inflateInternal(inflater, R.layout.item_rv_simple_sw, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimpleSwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimpleSwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimpleSwBinding>inflateInternal(inflater, R.layout.item_rv_simple_sw, null, false, component);
  }

  public static ItemRvSimpleSwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimpleSwBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding knows which binding to create for view; the result
    // is cast to this type.
    return (ItemRvSimpleSwBinding)bind(component, view, R.layout.item_rv_simple_sw);
  }
}
