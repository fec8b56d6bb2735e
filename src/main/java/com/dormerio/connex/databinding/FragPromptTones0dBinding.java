/*
 * Typed holder for frag_prompt_tones_0d, whose only exposed parts are three included rows, each
 * given as its own ItemViewSwBinding. Static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal with R.layout.frag_prompt_tones_0d, and bind overloads attach to
 * an existing root with the same id. The subclass supplies the three nested bindings to the
 * constructor.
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

public abstract class FragPromptTones0dBinding extends ViewDataBinding {
  /**
   * The inner views of each included row are reached through that row's binding, for example
   * through layoutSw2 for the second row.
   */
  @NonNull
  public final ItemViewSwBinding layoutSw;

  @NonNull
  public final ItemViewSwBinding layoutSw2;

  @NonNull
  public final ItemViewSwBinding layoutSw3;

  protected FragPromptTones0dBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemViewSwBinding layoutSw,
      ItemViewSwBinding layoutSw2,
      ItemViewSwBinding layoutSw3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSw = layoutSw;
    this.layoutSw2 = layoutSw2;
    this.layoutSw3 = layoutSw3;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false with a non-null root only uses it for
   * layout params.
   */
  @NonNull
  public static FragPromptTones0dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPromptTones0dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragPromptTones0dBinding>inflateInternal(inflater, R.layout.frag_prompt_tones_0d, root, attachToRoot, component);
  }

  @NonNull
  public static FragPromptTones0dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPromptTones0dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragPromptTones0dBinding>inflateInternal(inflater, R.layout.frag_prompt_tones_0d, null, false, component);
  }

  /**
   * Uses the default component; the view must be the root of a frag_prompt_tones_0d inflation.
   */
  public static FragPromptTones0dBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPromptTones0dBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragPromptTones0dBinding)bind(component, view, R.layout.frag_prompt_tones_0d);
  }
}
