/*
 * Exposes two image views and a title text view from a layout bound by the data binding runtime,
 * with static factories to inflate the layout or bind an existing view. Each overload without a
 * component fetches the default component and forwards. The deprecated component-taking ones pass
 * the layout id to the runtime and return the binding it makes.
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

public abstract class ItemRvAmbBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopEnd;

  @NonNull
  public final ImageView ivTopStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fields are assigned once here and are final, so they keep pointing at the views found when
   * the binding was made.
   */
  protected ItemRvAmbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopEnd,
      ImageView ivTopStart,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopEnd = ivTopEnd;
    this.ivTopStart = ivTopStart;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRvAmbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvAmbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvAmbBinding>inflateInternal(inflater, R.layout.item_rv_amb, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvAmbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvAmbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvAmbBinding>inflateInternal(inflater, R.layout.item_rv_amb, null, false, component);
  }

  public static ItemRvAmbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAmbBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a base-typed binding for the given view and layout id, which is then
    // cast to this class.
    return (ItemRvAmbBinding)bind(component, view, R.layout.item_rv_amb);
  }
}
