/*
 * Abstract data-binding wrapper for item_rv_simple_two_text_vertical, exposing a title TextView
 * and a content TextView. The protected constructor takes tvContent before tvTitle, and the
 * concrete subclass must keep that order. Static factories either inflate the layout or bind an
 * existing view. They always go through ViewDataBinding with this layout id and, when no component
 * is given, DataBindingUtil.getDefaultComponent().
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

public abstract class ItemRvSimpleTwoTextVerticalBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  protected ItemRvSimpleTwoTextVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRvSimpleTwoTextVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root using its layout params; attachToRoot decides whether the new view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimpleTwoTextVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimpleTwoTextVerticalBinding>inflateInternal(inflater, R.layout.item_rv_simple_two_text_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimpleTwoTextVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimpleTwoTextVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root is detached and gets no layout params from a container.
    return ViewDataBinding.<ItemRvSimpleTwoTextVerticalBinding>inflateInternal(inflater, R.layout.item_rv_simple_two_text_vertical, null, false, component);
  }

  public static ItemRvSimpleTwoTextVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimpleTwoTextVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding ViewDataBinding creates; the cast assumes it is this type.
    return (ItemRvSimpleTwoTextVerticalBinding)bind(component, view, R.layout.item_rv_simple_two_text_vertical);
  }
}
