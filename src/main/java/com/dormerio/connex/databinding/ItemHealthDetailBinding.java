/*
 * Gives typed access to the item_health_detail layout through two TextViews, tvHdEnd and
 * tvHdStart, held in final fields that a subclass constructor sets. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_health_detail, and the ones without a
 * component fetch DataBindingUtil.getDefaultComponent() first. bind wraps a view that is already
 * inflated using the same layout id and casts the result.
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

public abstract class ItemHealthDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHdEnd;

  @NonNull
  public final TextView tvHdStart;

  /**
   * The parameter order is tvHdEnd then tvHdStart, the reverse of the slot order in
   * ItemHealthDetailBindingImpl.
   */
  protected ItemHealthDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHdEnd,
      TextView tvHdStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHdEnd = tvHdEnd;
    this.tvHdStart = tvHdStart;
  }

  @NonNull
  public static ItemHealthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and it is also the parent the view is added to when attachToRoot
    // is true.
    return ViewDataBinding.<ItemHealthDetailBinding>inflateInternal(inflater, R.layout.item_health_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHealthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give a detached view.
    return ViewDataBinding.<ItemHealthDetailBinding>inflateInternal(inflater, R.layout.item_health_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_health_detail.
   */
  public static ItemHealthDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHealthDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for R.layout.item_health_detail on this view and casts it.
    return (ItemHealthDetailBinding)bind(component, view, R.layout.item_health_detail);
  }
}
