/*
 * Holds typed references to the views of the activity_headphone_location layout. These are a title
 * bar, locate and navigation icons, an empty-state text, and the product image, name, MAC,
 * previous-connection date and location detail, plus a constraint Group. The inflate overloads
 * create the tree, and the bind overloads wrap an existing one. Each overload forwards to
 * ViewDataBinding with R.layout.activity_headphone_location and the default component when none is
 * given. The ten fields are final and assigned once in the constructor.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class ActivityHeadphoneLocationBinding extends ViewDataBinding {
  /**
   * ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so callers can toggle a set of views with one call.
   */
  @NonNull
  public final Group groupLocationInfo;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivNavi;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Text shown for the empty state. The binding does not switch between it and groupLocationInfo,
   * so the caller manages visibility.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLocationDetail;

  /**
   * Text view from the tvMac id; its content is set by the caller.
   */
  @NonNull
  public final TextView tvMac;

  /**
   * Text view from the tvPreConnectDate id; the binding formats nothing into it.
   */
  @NonNull
  public final TextView tvPreConnectDate;

  @NonNull
  public final TextView tvProductName;

  /**
   * Takes ten views in the order groupLocationInfo, ivLocate, ivNavi, ivProduct, titleBar,
   * tvEmpty, tvLocationDetail, tvMac, tvPreConnectDate, tvProductName. The implementing class must
   * pass them in this order. Same-typed neighbours such as the three ImageViews or the TextViews
   * would cast without error if swapped.
   */
  protected ActivityHeadphoneLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupLocationInfo,
      ImageView ivLocate,
      ImageView ivNavi,
      ImageView ivProduct,
      TitleBarView titleBar,
      TextView tvEmpty,
      TextView tvLocationDetail,
      TextView tvMac,
      TextView tvPreConnectDate,
      TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupLocationInfo = groupLocationInfo;
    this.ivLocate = ivLocate;
    this.ivNavi = ivNavi;
    this.ivProduct = ivProduct;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
    this.tvLocationDetail = tvLocationDetail;
    this.tvMac = tvMac;
    this.tvPreConnectDate = tvPreConnectDate;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static ActivityHeadphoneLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadphoneLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which concrete class is created, which matches this type.
    return ViewDataBinding.<ActivityHeadphoneLocationBinding>inflateInternal(inflater, R.layout.activity_headphone_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeadphoneLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadphoneLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back detached.
    return ViewDataBinding.<ActivityHeadphoneLocationBinding>inflateInternal(inflater, R.layout.activity_headphone_location, null, false, component);
  }

  public static ActivityHeadphoneLocationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_headphone_location.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeadphoneLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic result of bind to this class.
    return (ActivityHeadphoneLocationBinding)bind(component, view, R.layout.activity_headphone_location);
  }
}
