/*
 * Binds the ppw_navigation layout through the data binding library and exposes two TextViews,
 * tvCancel and tvGoogleMap. Overloads without a component obtain
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one. That overload
 * inflates or binds this layout ID through ViewDataBinding, and the result is a concrete subclass
 * such as PpwNavigationBindingImpl.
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

import com.dormerio.connex.R;

public abstract class PpwNavigationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoogleMap;

  /**
   * The subclass supplies both TextViews from the layout; _localFieldCount gives how many
   * observable fields it tracks.
   */
  protected PpwNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvGoogleMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvGoogleMap = tvGoogleMap;
  }

  @NonNull
  public static PpwNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PpwNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only if root is non-null and attachToRoot is true; the
    // binding is returned in both cases.
    return ViewDataBinding.<PpwNavigationBinding>inflateInternal(inflater, R.layout.ppw_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static PpwNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PpwNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a container, so the root's XML layout parameters are not applied until a
    // caller attaches it.
    return ViewDataBinding.<PpwNavigationBinding>inflateInternal(inflater, R.layout.ppw_navigation, null, false, component);
  }

  public static PpwNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PpwNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid when view is the root of a ppw_navigation layout, the layout ID passed to
    // the library.
    return (PpwNavigationBinding)bind(component, view, R.layout.ppw_navigation);
  }
}
