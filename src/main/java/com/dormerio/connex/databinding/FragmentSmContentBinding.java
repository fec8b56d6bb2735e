/*
 * Binding for fragment_sm_content that exposes one ImageView and, for the included
 * include_sm_menu0 layout, a nested IncludeSmMenu0Binding rather than a raw view. Callers reach
 * views inside the include through layoutM0's own fields. The factory overloads forward to the
 * ViewDataBinding helpers with R.layout.fragment_sm_content, using DataBindingUtil's default
 * component when none is given.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;

public abstract class FragmentSmContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBigCenter;

  /**
   * Typed as the included layout's binding, so a subclass must pass the child binding that
   * mapBindings creates for the include.
   */
  @NonNull
  public final IncludeSmMenu0Binding layoutM0;

  /**
   * A subclass passes localFieldCount 1 here, reserving local field 0 for observing layoutM0.
   */
  protected FragmentSmContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBigCenter,
      IncludeSmMenu0Binding layoutM0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBigCenter = ivBigCenter;
    this.layoutM0 = layoutM0;
  }

  @NonNull
  public static FragmentSmContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller must add the returned root view to a container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmContentBinding>inflateInternal(inflater, R.layout.fragment_sm_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root stays detached.
    return ViewDataBinding.<FragmentSmContentBinding>inflateInternal(inflater, R.layout.fragment_sm_content, null, false, component);
  }

  public static FragmentSmContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_sm_content; the cast assumes that
    // layout.
    return (FragmentSmContentBinding)bind(component, view, R.layout.fragment_sm_content);
  }
}
