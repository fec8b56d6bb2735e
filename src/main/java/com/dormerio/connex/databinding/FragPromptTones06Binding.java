/*
 * Declares the data-binding type for frag_prompt_tones_06, with three nested ItemViewSwBinding
 * children. Inflate overloads route to ViewDataBinding.inflateInternal and bind overloads to
 * ViewDataBinding.bind, both with this layout id. Each overload falls back to
 * DataBindingUtil.getDefaultComponent when no component is given. The returned object is the
 * concrete subclass, whose constructor passes the three children here.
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

public abstract class FragPromptTones06Binding extends ViewDataBinding {
  @NonNull
  public final ItemViewSwBinding layoutSw;

  @NonNull
  public final ItemViewSwBinding layoutSw2;

  @NonNull
  public final ItemViewSwBinding layoutSw3;

  /**
   * Fields are assigned once. FragPromptTones06BindingImpl passes 0 local fields because nothing
   * in the layout is observed.
   */
  protected FragPromptTones06Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemViewSwBinding layoutSw, ItemViewSwBinding layoutSw2, ItemViewSwBinding layoutSw3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSw = layoutSw;
    this.layoutSw2 = layoutSw2;
    this.layoutSw3 = layoutSw3;
  }

  @NonNull
  public static FragPromptTones06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component carries any binding adapters set globally through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPromptTones06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, optionally attaching, and returns the binding made for this layout.
    return ViewDataBinding.<FragPromptTones06Binding>inflateInternal(inflater, R.layout.frag_prompt_tones_06, root, attachToRoot, component);
  }

  @NonNull
  public static FragPromptTones06Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPromptTones06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragPromptTones06Binding>inflateInternal(inflater, R.layout.frag_prompt_tones_06, null, false, component);
  }

  public static FragPromptTones06Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPromptTones06Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from frag_prompt_tones_06, because the binding class is looked up by this
    // layout id.
    return (FragPromptTones06Binding)bind(component, view, R.layout.frag_prompt_tones_06);
  }
}
