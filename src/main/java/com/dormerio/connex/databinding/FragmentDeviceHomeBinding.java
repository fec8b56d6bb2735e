/*
 * Declares the typed handle to the fragment_device_home layout and exposes its FrameLayout
 * container as a final field set once by the constructor. The four inflate overloads and two bind
 * overloads all lead into the library's inflateInternal or bind with
 * R.layout.fragment_device_home. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). With attachToRoot true the inflated view is added to
 * root; the two-argument forms pass a null parent and false, so the view comes back detached.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;

public abstract class FragmentDeviceHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerDeviceHome;

  /**
   * The subclass passes 0 for _localFieldCount and supplies the container taken from slot 1 of its
   * view array.
   */
  protected FragmentDeviceHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerDeviceHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDeviceHome = containerDeviceHome;
  }

  @NonNull
  public static FragmentDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceHomeBinding>inflateInternal(inflater, R.layout.fragment_device_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceHomeBinding>inflateInternal(inflater, R.layout.fragment_device_home, null, false, component);
  }

  public static FragmentDeviceHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_device_home layout.
    return (FragmentDeviceHomeBinding)bind(component, view, R.layout.fragment_device_home);
  }
}
