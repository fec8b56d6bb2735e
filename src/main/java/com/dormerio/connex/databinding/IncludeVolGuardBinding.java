/*
 * Gives typed access to the include_vol_guard layout through an ImageView, a SwitchMaterial and a
 * TextView, held in final fields that a subclass constructor sets once. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.include_vol_guard. The overloads that take no
 * component first fetch DataBindingUtil.getDefaultComponent(). bind wraps a view that is already
 * inflated by handing it and the same layout id to ViewDataBinding.bind, then casts the result to
 * this type.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class IncludeVolGuardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final SwitchMaterial sw;

  @NonNull
  public final TextView tvTitle;

  /**
   * The local field count goes straight to ViewDataBinding; IncludeVolGuardBindingImpl passes 0.
   */
  protected IncludeVolGuardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQuestion,
      SwitchMaterial sw,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQuestion = ivQuestion;
    this.sw = sw;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component, so callers that don't set one get the same result as the
   * four-argument form.
   */
  @NonNull
  public static IncludeVolGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeVolGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent for layout params, and attachToRoot decides whether the new view is also
    // added to it.
    return ViewDataBinding.<IncludeVolGuardBinding>inflateInternal(inflater, R.layout.include_vol_guard, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeVolGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeVolGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false inflates the view detached, so the caller must
    // add it to a parent.
    return ViewDataBinding.<IncludeVolGuardBinding>inflateInternal(inflater, R.layout.include_vol_guard, null, false, component);
  }

  /**
   * Use this for a view already inflated from include_vol_guard, for example one placed by an
   * include tag.
   */
  public static IncludeVolGuardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeVolGuardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view under R.layout.include_vol_guard and casts it
    // to this type.
    return (IncludeVolGuardBinding)bind(component, view, R.layout.include_vol_guard);
  }
}
