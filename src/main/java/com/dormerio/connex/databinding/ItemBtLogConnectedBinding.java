/*
 * Gives typed access to the item_bt_log_connected layout: an ImageView, two TextViews and a
 * ProgressBar in final fields that a subclass constructor sets once. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.item_bt_log_connected. The overloads that take
 * no component fetch DataBindingUtil.getDefaultComponent() first. bind hands a view that is
 * already inflated and the same layout id to ViewDataBinding.bind and casts the result.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;

public abstract class ItemBtLogConnectedBinding extends ViewDataBinding {
  /**
   * Holds an ImageView under id checked_iv, unlike ItemBtConnectedBinding, where the field of that
   * name is a SwitchCompat.
   */
  @NonNull
  public final ImageView checkedIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView disTv;

  /**
   * The ProgressBar under id pb; the binding exposes it but does not set its state.
   */
  @NonNull
  public final ProgressBar pb;

  /**
   * ItemBtLogConnectedBindingImpl calls this with a field count of 0 and the four views in
   * parameter order, not table order.
   */
  protected ItemBtLogConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkedIv,
      TextView contentTv,
      TextView disTv,
      ProgressBar pb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedIv = checkedIv;
    this.contentTv = contentTv;
    this.disTv = disTv;
    this.pb = pb;
  }

  @NonNull
  public static ItemBtLogConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBtLogConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and it receives the view only when attachToRoot is true.
    return ViewDataBinding.<ItemBtLogConnectedBinding>inflateInternal(inflater, R.layout.item_bt_log_connected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBtLogConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBtLogConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the view where needed.
    return ViewDataBinding.<ItemBtLogConnectedBinding>inflateInternal(inflater, R.layout.item_bt_log_connected, null, false, component);
  }

  /**
   * Wraps an item_bt_log_connected view that was inflated elsewhere.
   */
  public static ItemBtLogConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBtLogConnectedBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for this view under R.layout.item_bt_log_connected and casts it.
    return (ItemBtLogConnectedBinding)bind(component, view, R.layout.item_bt_log_connected);
  }
}
