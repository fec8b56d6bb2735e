/*
 * Declares the two view fields of the item_rv_mine_list layout, an ImageView and a TextView, and
 * the static ways to obtain a binding for it. The three-argument and one-argument inflate forms
 * and the one-argument bind form fill in DataBindingUtil's default component. They then forward to
 * the deprecated overloads, which pass the layout id to the library.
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

public abstract class ItemRvMineListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the two views are stored once and stay
   * fixed.
   */
  protected ItemRvMineListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStart,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStart = ivStart;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRvMineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the returned binding's root is already a child of root.
    return ViewDataBinding.<ItemRvMineListBinding>inflateInternal(inflater, R.layout.item_rv_mine_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvMineListBinding>inflateInternal(inflater, R.layout.item_rv_mine_list, null, false, component);
  }

  public static ItemRvMineListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMineListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from item_rv_mine_list, whose layout id picks the
    // binding class.
    return (ItemRvMineListBinding)bind(component, view, R.layout.item_rv_mine_list);
  }
}
