/*
 * Abstract data-binding wrapper for item_rv_simple_text_left with a single TextView. Callers use
 * inflate to build a new row or bind on an existing view; both reach ViewDataBinding with the
 * layout id. The overloads that omit a component delegate to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemRvSimpleTextLeftBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected ItemRvSimpleTextLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // ItemRvSimpleTextLeftBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRvSimpleTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimpleTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimpleTextLeftBinding>inflateInternal(inflater, R.layout.item_rv_simple_text_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimpleTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and has no parent-derived
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimpleTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimpleTextLeftBinding>inflateInternal(inflater, R.layout.item_rv_simple_text_left, null, false, component);
  }

  public static ItemRvSimpleTextLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimpleTextLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding produced for view is not of this type.
    return (ItemRvSimpleTextLeftBinding)bind(component, view, R.layout.item_rv_simple_text_left);
  }
}
