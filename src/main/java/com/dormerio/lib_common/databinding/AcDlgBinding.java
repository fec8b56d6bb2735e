/*
 * Binding for the ac_dlg layout, which exposes no views beyond its root. The inflate overloads all
 * end in inflateInternal with that layout id, taking the default component where none is passed.
 * The bind overloads pass the layout id to the library's bind, and DataBinderMapperImpl creates
 * AcDlgBindingImpl once the root tag is "layout/ac_dlg_0".
 */
package com.dormerio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dormerio.lib_common.R;

public abstract class AcDlgBinding extends ViewDataBinding {
  protected AcDlgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AcDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcDlgBinding>inflateInternal(inflater, R.layout.ac_dlg, root, attachToRoot, component);
  }

  @NonNull
  public static AcDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds binding.getRoot() itself.
    return ViewDataBinding.<AcDlgBinding>inflateInternal(inflater, R.layout.ac_dlg, null, false, component);
  }

  public static AcDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcDlgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast follows from the mapper returning an AcDlgBindingImpl for this layout id.
    return (AcDlgBinding)bind(component, view, R.layout.ac_dlg);
  }
}
