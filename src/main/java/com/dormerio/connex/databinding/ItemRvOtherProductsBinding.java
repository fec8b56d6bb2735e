/*
 * Declares the view fields of the item_rv_other_products layout, an ImageView for the product and
 * four TextViews, together with the static factories that inflate the layout or wrap an existing
 * view. The inflate overloads route to inflateInternal with the layout id, and the bind overloads
 * route to ViewDataBinding.bind. The non-deprecated short forms add DataBindingUtil's default
 * component before forwarding.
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

public abstract class ItemRvOtherProductsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvLocationDetail;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvProductName;

  /**
   * The four TextViews arrive in alphabetical order: tvData, tvLocationDetail, tvMac,
   * tvProductName. Since they share a type, a subclass that swaps two of them still compiles but
   * fills the wrong fields.
   */
  protected ItemRvOtherProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProduct,
      TextView tvData,
      TextView tvLocationDetail,
      TextView tvMac,
      TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
    this.tvData = tvData;
    this.tvLocationDetail = tvLocationDetail;
    this.tvMac = tvMac;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static ItemRvOtherProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvOtherProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, and the binding is returned
    // either way.
    return ViewDataBinding.<ItemRvOtherProductsBinding>inflateInternal(inflater, R.layout.item_rv_other_products, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvOtherProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvOtherProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvOtherProductsBinding>inflateInternal(inflater, R.layout.item_rv_other_products, null, false, component);
  }

  public static ItemRvOtherProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOtherProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for a view inflated from
    // item_rv_other_products.
    return (ItemRvOtherProductsBinding)bind(component, view, R.layout.item_rv_other_products);
  }
}
