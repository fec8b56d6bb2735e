/*
 * Declares the binding for the pop_sport_top_tips layout on top of the data binding library,
 * exposing the triangle image and the content text as fields. The class is abstract; instances
 * come from ViewDataBinding's inflateInternal and bind, which the static methods call with this
 * layout id. Each overload without a component argument forwards with
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads take the component
 * explicitly.
 */
package com.zenvoria.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvoria.module_sport.R;

public abstract class PopSportTopTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTriangleCenter;

  @NonNull
  public final TextView tvContent;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding and stores the two
   * child views.
   */
  protected PopSportTopTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTriangleCenter, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTriangleCenter = ivTriangleCenter;
    this.tvContent = tvContent;
  }

  @NonNull
  public static PopSportTopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component, so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSportTopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the ViewBinding-based classes, attachToParent is passed straight to the inflater
    // rather than applied by hand.
    return ViewDataBinding.<PopSportTopTipsBinding>inflateInternal(inflater, R.layout.pop_sport_top_tips, parent, attachToParent, component);
  }

  @NonNull
  public static PopSportTopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which leads to a detached inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSportTopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the popup root is returned unattached.
    return ViewDataBinding.<PopSportTopTipsBinding>inflateInternal(inflater, R.layout.pop_sport_top_tips, null, false, component);
  }

  @NonNull
  public static PopSportTopTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSportTopTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout id and its result is cast back to this type.
    return (PopSportTopTipsBinding)bind(component, view, R.layout.pop_sport_top_tips);
  }
}
