/*
 * Declares the typed view fields of the include_health_info layout: two image views and three text
 * views. It also provides the static factories that produce a concrete binding for that layout.
 * Each inflate overload reaches inflateInternal with R.layout.include_health_info, and each bind
 * overload reaches the base bind with the same id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() in its place.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;

@SuppressWarnings("unchecked")
public abstract class IncludeHealthInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHiEnd;

  @NonNull
  public final ImageView ivHiStart;

  @NonNull
  public final TextView tvHiTime;

  @NonNull
  public final TextView tvHiUnit;

  @NonNull
  public final TextView tvHiValue;

  protected IncludeHealthInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHiEnd, ImageView ivHiStart, TextView tvHiTime, TextView tvHiUnit,
      TextView tvHiValue) {
    // The base class is set up first with the component, root and observed-field count. The five
    // views are then kept as final fields for callers to read.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHiEnd = ivHiEnd;
    this.ivHiStart = ivHiStart;
    this.tvHiTime = tvHiTime;
    this.tvHiUnit = tvHiUnit;
    this.tvHiValue = tvHiValue;
  }

  @NonNull
  public static IncludeHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so it behaves exactly like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, when non-null, gives the inflated view its layout params. It becomes the parent
    // only if attachToRoot is true.
    return ViewDataBinding.<IncludeHealthInfoBinding>inflateInternal(inflater, R.layout.include_health_info, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHealthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<IncludeHealthInfoBinding>inflateInternal(inflater, R.layout.include_health_info, null, false, component);
  }

  public static IncludeHealthInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHealthInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the base bind was able to bind a view inflated from
    // include_health_info.
    return (IncludeHealthInfoBinding)bind(component, view, R.layout.include_health_info);
  }
}
