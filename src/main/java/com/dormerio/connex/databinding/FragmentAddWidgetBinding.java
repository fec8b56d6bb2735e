/*
 * Offers static inflate and bind entry points for the fragment_add_widget layout and declares no
 * view handles. Overloads without a component look up DataBindingUtil's default and forward to the
 * deprecated ones. Those pass the layout id to inflateInternal or bind.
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

public abstract class FragmentAddWidgetBinding extends ViewDataBinding {
  /**
   * Only the base state is set up; _localFieldCount comes from the subclass.
   */
  protected FragmentAddWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAddWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged to the inflater.
    return ViewDataBinding.<FragmentAddWidgetBinding>inflateInternal(inflater, R.layout.fragment_add_widget, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<FragmentAddWidgetBinding>inflateInternal(inflater, R.layout.fragment_add_widget, null, false, component);
  }

  public static FragmentAddWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup result for a view already inflated from this layout.
    return (FragmentAddWidgetBinding)bind(component, view, R.layout.fragment_add_widget);
  }
}
