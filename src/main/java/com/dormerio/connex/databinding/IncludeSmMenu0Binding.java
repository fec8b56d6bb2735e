/*
 * Declares the typed views of the include_sm_menu0 layout, a ShapeLinearLayout and two
 * ShapeTextViews, with static factories that return a concrete binding for it. Inflating goes
 * through inflateInternal and binding an existing view goes through the base bind, both using
 * R.layout.include_sm_menu0. Short overloads supply DataBindingUtil.getDefaultComponent() in place
 * of an explicit component.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

@SuppressWarnings("unchecked")
public abstract class IncludeSmMenu0Binding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout llM0;

  @NonNull
  public final ShapeTextView rbM0Left;

  @NonNull
  public final ShapeTextView rbM0Right;

  /**
   * The subclass shown passes the layout's root as llM0, so llM0 and the root view are the same
   * object.
   */
  protected IncludeSmMenu0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout llM0, ShapeTextView rbM0Left, ShapeTextView rbM0Right) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llM0 = llM0;
    this.rbM0Left = rbM0Left;
    this.rbM0Right = rbM0Right;
  }

  @NonNull
  public static IncludeSmMenu0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSmMenu0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout is added as a child of root, and root also
    // provides its layout params.
    return ViewDataBinding.<IncludeSmMenu0Binding>inflateInternal(inflater, R.layout.include_sm_menu0, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSmMenu0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSmMenu0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with null as the parent.
    return ViewDataBinding.<IncludeSmMenu0Binding>inflateInternal(inflater, R.layout.include_sm_menu0, null, false, component);
  }

  public static IncludeSmMenu0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSmMenu0Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds by the include_sm_menu0 id; the cast assumes the view was inflated from that layout.
    return (IncludeSmMenu0Binding)bind(component, view, R.layout.include_sm_menu0);
  }
}
