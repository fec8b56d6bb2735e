/*
 * Holds typed references to the views of the activity_authenticity_query layout and offers static
 * ways to get them. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload ends in ViewDataBinding.bind. Either way the result is the
 * concrete subclass, whose constructor fills the final fields below. The shorter overloads fall
 * back to DataBindingUtil's default component.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class ActivityAuthenticityQueryBinding extends ViewDataBinding {
  /**
   * The concrete subclass passes the layout's root view here, so this field and getRoot() refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout aboutUsRlyt;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivSeal;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvMacAddr;

  @NonNull
  public final TextView tvProductName;

  /**
   * Stores each view exactly as passed; the subclass decides which mapped view goes into which
   * parameter, so this argument order must match its cast list.
   */
  protected ActivityAuthenticityQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aboutUsRlyt, ImageView ivProduct, ImageView ivSeal,
      TitleBarView titleBar, TextView tvMacAddr, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsRlyt = aboutUsRlyt;
    this.ivProduct = ivProduct;
    this.ivSeal = ivSeal;
    this.titleBar = titleBar;
    this.tvMacAddr = tvMacAddr;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static ActivityAuthenticityQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets the parent's layout params but is not
    // added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticityQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates by layout id, so the library picks the concrete binding type registered for
    // R.layout.activity_authenticity_query.
    return ViewDataBinding.<ActivityAuthenticityQueryBinding>inflateInternal(inflater, R.layout.activity_authenticity_query, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAuthenticityQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticityQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no layout params from any container.
    return ViewDataBinding.<ActivityAuthenticityQueryBinding>inflateInternal(inflater, R.layout.activity_authenticity_query, null, false, component);
  }

  @NonNull
  public static ActivityAuthenticityQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticityQueryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating one; the layout id selects the
    // binding type, and the result is cast to this class.
    return (ActivityAuthenticityQueryBinding)bind(component, view, R.layout.activity_authenticity_query);
  }
}
