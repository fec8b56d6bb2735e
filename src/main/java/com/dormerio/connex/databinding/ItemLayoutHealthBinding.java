/*
 * Gives typed access to the item_layout_health layout: an ImageView ivStart and two TextViews,
 * tvEndValue and tvTitle, in final fields set once by a subclass constructor. Each inflate
 * overload passes R.layout.item_layout_health to ViewDataBinding.inflateInternal. The overloads
 * without a component first fetch DataBindingUtil.getDefaultComponent(). bind hands a view that is
 * already inflated, with the same layout id, to ViewDataBinding.bind and casts the result.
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

public abstract class ItemLayoutHealthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvEndValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * The local field count and the three views pass straight through, and nothing is checked for
   * null here.
   */
  protected ItemLayoutHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStart,
      TextView tvEndValue,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStart = ivStart;
    this.tvEndValue = tvEndValue;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLayoutHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<ItemLayoutHealthBinding>inflateInternal(inflater, R.layout.item_layout_health, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the view.
    return ViewDataBinding.<ItemLayoutHealthBinding>inflateInternal(inflater, R.layout.item_layout_health, null, false, component);
  }

  /**
   * For a view inflated elsewhere from item_layout_health.
   */
  public static ItemLayoutHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutHealthBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding registered for R.layout.item_layout_health on the view and casts it to this
    // type.
    return (ItemLayoutHealthBinding)bind(component, view, R.layout.item_layout_health);
  }
}
