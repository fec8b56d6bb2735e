/*
 * Binding for the base_main layout, which exposes no views or variables, only its root. inflate
 * creates the views from the layout and returns the binding; bind wraps a view that already holds
 * that layout. The overloads without a component use DataBindingUtil's default one.
 */
package com.dormerio.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dormerio.lib_base.R;

public abstract class BaseMainBinding extends ViewDataBinding {
  /**
   * 0 local fields: nothing in the layout is observed for changes.
   */
  protected BaseMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseMainBinding>inflateInternal(inflater, R.layout.base_main, root, attachToRoot, component);
  }

  @NonNull
  public static BaseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the new root gets no layout parameters from one and is attached nowhere; the
    // caller adds it.
    return ViewDataBinding.<BaseMainBinding>inflateInternal(inflater, R.layout.base_main, null, false, component);
  }

  public static BaseMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseMainBinding)bind(component, view, R.layout.base_main);
  }
}
