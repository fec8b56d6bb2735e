/*
 * Exposes the views of the activity_customized layout: a container, an add button, a tab strip, a
 * plain View, a ViewPager2 and a title bar. The static inflate overloads create the tree from this
 * layout id, and the bind overloads wrap an existing one. Both go through ViewDataBinding helpers
 * that return the concrete subclass. That subclass's constructor assigns these final fields. The
 * shorter overloads use DataBindingUtil's default component.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCustomizedBinding extends ViewDataBinding {
  /**
   * An inner LinearLayout, not the root; the subclass keeps the root ConstraintLayout privately.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Each view is stored as passed; the subclass's casts must follow this parameter order.
   */
  protected ActivityCustomizedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView ivAdd, TabLayout tabLayout, TitleBarView titleBar,
      View view, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivAdd = ivAdd;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.view = view;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static ActivityCustomizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params and lets attachToParent decide whether to add the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id determines which concrete binding inflateInternal creates.
    return ViewDataBinding.<ActivityCustomizedBinding>inflateInternal(inflater, R.layout.activity_customized, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCustomizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<ActivityCustomizedBinding>inflateInternal(inflater, R.layout.activity_customized, null, false, component);
  }

  @NonNull
  public static ActivityCustomizedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomizedBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout and casts the library's result.
    return (ActivityCustomizedBinding)bind(component, view, R.layout.activity_customized);
  }
}
