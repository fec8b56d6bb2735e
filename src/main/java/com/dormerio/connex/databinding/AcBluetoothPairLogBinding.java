/*
 * Gives typed access to the ac_bluetooth_pair_log layout: the title bar, two tip texts and two
 * RecyclerViews. The static inflate and bind methods go through the data binding library, which
 * builds AcBluetoothPairLogBindingImpl; that subclass fills the final fields through the protected
 * constructor.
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
import com.dormerio.lib_common.view.TitleBarView;

/**
 * Abstract so that only the Impl, which knows where each view sits in the mapped tree, is built;
 * callers use this type.
 */
public abstract class AcBluetoothPairLogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView connectLogListRv;

  @NonNull
  public final RecyclerView connectedListRv;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  /**
   * The two RecyclerViews share a type, so a swapped pair of arguments would compile yet put the
   * log list in connectedListRv.
   */
  protected AcBluetoothPairLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView connectLogListRv,
      RecyclerView connectedListRv,
      TitleBarView titleBar,
      TextView tvTips1,
      TextView tvTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectLogListRv = connectLogListRv;
    this.connectedListRv = connectedListRv;
    this.titleBar = titleBar;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  /**
   * Uses the default component. root supplies layout params, and attachToRoot true adds the view
   * to root at once.
   */
  @NonNull
  public static AcBluetoothPairLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcBluetoothPairLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding that the library
    // builds for it.
    return ViewDataBinding.<AcBluetoothPairLogBinding>inflateInternal(inflater, R.layout.ac_bluetooth_pair_log, root, attachToRoot, component);
  }

  @NonNull
  public static AcBluetoothPairLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the XML root's layout params wait until the view is placed in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcBluetoothPairLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcBluetoothPairLogBinding>inflateInternal(inflater, R.layout.ac_bluetooth_pair_log, null, false, component);
  }

  /**
   * The view must come from ac_bluetooth_pair_log, because the binding class is chosen by layout
   * id.
   */
  public static AcBluetoothPairLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcBluetoothPairLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcBluetoothPairLogBinding)bind(component, view, R.layout.ac_bluetooth_pair_log);
  }
}
