/*
 * Binds the item_view_amb_retangle layout through the data binding library and exposes its two
 * views, ivColor and vBorder. Each inflate or bind overload without a component fetches
 * DataBindingUtil.getDefaultComponent() and passes it to the overload that takes one. That
 * overload asks ViewDataBinding to inflate or bind this layout ID, and the object it returns is a
 * concrete subclass, such as ItemViewAmbRetangleBindingImpl, built from the view tree.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;

public abstract class ItemViewAmbRetangleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final View vBorder;

  /**
   * The subclass supplies the views it found in the layout; _localFieldCount is the number of
   * observable fields it watches.
   */
  protected ItemViewAmbRetangleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivColor,
      View vBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColor = ivColor;
    this.vBorder = vBorder;
  }

  @NonNull
  public static ItemViewAmbRetangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAmbRetangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; the binding
    // is returned either way.
    return ViewDataBinding.<ItemViewAmbRetangleBinding>inflateInternal(inflater, R.layout.item_view_amb_retangle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewAmbRetangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAmbRetangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not resolved against any container, so
    // the caller must attach the view itself.
    return ViewDataBinding.<ItemViewAmbRetangleBinding>inflateInternal(inflater, R.layout.item_view_amb_retangle, null, false, component);
  }

  public static ItemViewAmbRetangleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewAmbRetangleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an item_view_amb_retangle layout, which is the
    // layout ID handed to the library here.
    return (ItemViewAmbRetangleBinding)bind(component, view, R.layout.item_view_amb_retangle);
  }
}
