/*
 * Exposes the title bar and the noise-cancel RecyclerView of its layout as typed fields. Each
 * inflate and bind overload resolves R.layout.activity_noise_cancel_control through
 * ViewDataBinding. The overloads without a component forward to the deprecated ones, passing
 * DataBindingUtil's default component. ActivityNoiseCancelControlBindingImpl fills the two fields
 * through the protected constructor.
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
import com.dormerio.lib_common.view.TitleBarView;

public abstract class ActivityNoiseCancelControlBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNoiseCancel;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The subclass passes rvNoiseCancel then titleBar by position, so this order must stay in step
   * with its casts.
   */
  protected ActivityNoiseCancelControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNoiseCancel,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNoiseCancel = rvNoiseCancel;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityNoiseCancelControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives layout params; the view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoiseCancelControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_noise_cancel_control and returns the binding typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityNoiseCancelControlBinding>inflateInternal(inflater, R.layout.activity_noise_cancel_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoiseCancelControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoiseCancelControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the view detached and without parent layout params; the caller
    // must add it.
    return ViewDataBinding.<ActivityNoiseCancelControlBinding>inflateInternal(inflater, R.layout.activity_noise_cancel_control, null, false, component);
  }

  public static ActivityNoiseCancelControlBinding bind(@NonNull View view) {
    // Expects view to be the root of an inflated activity_noise_cancel_control.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoiseCancelControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this type.
    return (ActivityNoiseCancelControlBinding)bind(component, view, R.layout.activity_noise_cancel_control);
  }
}
