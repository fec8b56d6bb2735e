/*
 * Gives typed access to two RecyclerViews, rvLeft and rvRight, of the fragment_device_compatible
 * layout, plus the static ways to create or attach the binding. Overloads lacking a component use
 * DataBindingUtil's default and forward to the deprecated overloads. Those hand the layout id to
 * inflateInternal or to the base bind.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;

public abstract class FragmentDeviceCompatibleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  /**
   * Both lists are stored as given; the subclass supplies them from slots 1 and 2.
   */
  protected FragmentDeviceCompatibleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLeft,
      RecyclerView rvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
  }

  @NonNull
  public static FragmentDeviceCompatibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceCompatibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater, where true adds the inflated view to
    // root.
    return ViewDataBinding.<FragmentDeviceCompatibleBinding>inflateInternal(inflater, R.layout.fragment_device_compatible, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceCompatibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceCompatibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the inflated root without a parent.
    return ViewDataBinding.<FragmentDeviceCompatibleBinding>inflateInternal(inflater, R.layout.fragment_device_compatible, null, false, component);
  }

  public static FragmentDeviceCompatibleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceCompatibleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout and casts the result to this class.
    return (FragmentDeviceCompatibleBinding)bind(component, view, R.layout.fragment_device_compatible);
  }
}
