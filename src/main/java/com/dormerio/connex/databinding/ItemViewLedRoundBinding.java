/*
 * Binds the item_view_led_round layout with data binding and exposes ivColor and vBorder. It has
 * the same shape as the rectangle item binding. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to ViewDataBinding's inflateInternal or bind
 * with this layout ID, and the result is a concrete subclass such as ItemViewLedRoundBindingImpl.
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

public abstract class ItemViewLedRoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final View vBorder;

  /**
   * The views arrive from the subclass after it has located them in the layout; _localFieldCount
   * counts the observable fields it watches.
   */
  protected ItemViewLedRoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivColor,
      View vBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColor = ivColor;
    this.vBorder = vBorder;
  }

  @NonNull
  public static ItemViewLedRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewLedRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null; in either case the new binding is
    // returned.
    return ViewDataBinding.<ItemViewLedRoundBinding>inflateInternal(inflater, R.layout.item_view_led_round, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewLedRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewLedRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the XML layout parameters of the root are not applied until a
    // caller adds it somewhere.
    return ViewDataBinding.<ItemViewLedRoundBinding>inflateInternal(inflater, R.layout.item_view_led_round, null, false, component);
  }

  public static ItemViewLedRoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewLedRoundBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type on the assumption that view is the root of an item_view_led_round layout.
    return (ItemViewLedRoundBinding)bind(component, view, R.layout.item_view_led_round);
  }
}
