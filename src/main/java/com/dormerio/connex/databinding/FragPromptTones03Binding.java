/*
 * Declares the data-binding type for frag_prompt_tones_03, holding two nested ItemViewSwBinding
 * children. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * this layout id. When no component is passed, DataBindingUtil's default component is used. Data
 * binding then builds the concrete subclass, which fills the two fields.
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

public abstract class FragPromptTones03Binding extends ViewDataBinding {
  @NonNull
  public final ItemViewSwBinding layoutSw;

  @NonNull
  public final ItemViewSwBinding layoutSw2;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragPromptTones03BindingImpl passes 0.
   */
  protected FragPromptTones03Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemViewSwBinding layoutSw, ItemViewSwBinding layoutSw2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSw = layoutSw;
    this.layoutSw2 = layoutSw2;
  }

  @NonNull
  public static FragPromptTones03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters registered through
    // DataBindingUtil.setDefaultComponent apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPromptTones03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching if asked, and returns the binding
    // created for it.
    return ViewDataBinding.<FragPromptTones03Binding>inflateInternal(inflater, R.layout.frag_prompt_tones_03, root, attachToRoot, component);
  }

  @NonNull
  public static FragPromptTones03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPromptTones03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragPromptTones03Binding>inflateInternal(inflater, R.layout.frag_prompt_tones_03, null, false, component);
  }

  public static FragPromptTones03Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPromptTones03Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on this layout id, so the view passed in should be the root of an
    // inflated frag_prompt_tones_03.
    return (FragPromptTones03Binding)bind(component, view, R.layout.frag_prompt_tones_03);
  }
}
