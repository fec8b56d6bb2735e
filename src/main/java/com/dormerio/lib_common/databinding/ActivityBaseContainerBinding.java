/*
 * Binding for activity_base_container: a title bar and a FrameLayout named container. The inflate
 * overloads route to inflateInternal with that layout id, using the default component when none is
 * given. bind passes the same id, so DataBinderMapperImpl checks the root tag
 * "layout/activity_base_container_0" and builds ActivityBaseContainerBindingImpl, whose
 * constructor fills these two fields.
 */
package com.dormerio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dormerio.lib_common.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class ActivityBaseContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The subclass passes 0 for _localFieldCount, as it observes no fields.
   */
  protected ActivityBaseContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands the parent and attachToRoot straight to inflation, so with attachToRoot true the root
    // is already added to root before this returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseContainerBinding>inflateInternal(inflater, R.layout.activity_base_container, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the root itself.
    return ViewDataBinding.<ActivityBaseContainerBinding>inflateInternal(inflater, R.layout.activity_base_container, null, false, component);
  }

  public static ActivityBaseContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves by layout id; the cast holds because the mapper creates the Impl class for this id.
    return (ActivityBaseContainerBinding)bind(component, view, R.layout.activity_base_container);
  }
}
