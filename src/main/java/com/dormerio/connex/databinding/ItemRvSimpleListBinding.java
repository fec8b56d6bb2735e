/*
 * Abstract data-binding wrapper for the item_rv_simple_list layout, exposing its two ImageViews,
 * its RadioButton and its TextView. Every inflate and bind entry point ends in a ViewDataBinding
 * helper keyed by R.layout.item_rv_simple_list. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Subclasses supply the views through the protected
 * constructor, which passes the local field count on to ViewDataBinding.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;

public abstract class ItemRvSimpleListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView tvTitle;

  protected ItemRvSimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoto,
      ImageView ivStart,
      RadioButton rbSelect,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoto = ivGoto;
    this.ivStart = ivStart;
    this.rbSelect = rbSelect;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRvSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns the binding created for it, cast
    // to this type.
    return ViewDataBinding.<ItemRvSimpleListBinding>inflateInternal(inflater, R.layout.item_rv_simple_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, but with no parent and no attaching, so the root view gets no layout params
    // from a container.
    return ViewDataBinding.<ItemRvSimpleListBinding>inflateInternal(inflater, R.layout.item_rv_simple_list, null, false, component);
  }

  public static ItemRvSimpleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimpleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_simple_list; the layout id tells
    // ViewDataBinding which binding to build.
    return (ItemRvSimpleListBinding)bind(component, view, R.layout.item_rv_simple_list);
  }
}
