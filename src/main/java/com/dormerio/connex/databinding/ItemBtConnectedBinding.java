/*
 * Gives typed access to the item_bt_connected layout: a SwitchCompat in checkedIv and a TextView
 * in contentTv, both final and set once by a subclass constructor. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.item_bt_connected. The overloads without a
 * component first fetch DataBindingUtil.getDefaultComponent(). bind passes a view that is already
 * inflated and the same layout id to ViewDataBinding.bind, then casts the result to this type.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;

public abstract class ItemBtConnectedBinding extends ViewDataBinding {
  /**
   * Holds the SwitchCompat found under id checked_iv.
   */
  @NonNull
  public final SwitchCompat checkedIv;

  @NonNull
  public final TextView contentTv;

  /**
   * ItemBtConnectedBindingImpl calls this with a local field count of 0 and the two views taken
   * from its slot array.
   */
  protected ItemBtConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat checkedIv,
      TextView contentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedIv = checkedIv;
    this.contentTv = contentTv;
  }

  @NonNull
  public static ItemBtConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it behaves like the deprecated form given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBtConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout params, and attachToRoot controls whether the inflated view is added
    // to root.
    return ViewDataBinding.<ItemBtConnectedBinding>inflateInternal(inflater, R.layout.item_bt_connected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBtConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBtConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false produce a detached view.
    return ViewDataBinding.<ItemBtConnectedBinding>inflateInternal(inflater, R.layout.item_bt_connected, null, false, component);
  }

  /**
   * For a view that already exists from item_bt_connected; nothing is inflated.
   */
  public static ItemBtConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBtConnectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is looked up by layout id R.layout.item_bt_connected and cast to this type.
    return (ItemBtConnectedBinding)bind(component, view, R.layout.item_bt_connected);
  }
}
