/*
 * Binding for activity_base_list: a title bar and a RecyclerView named rv. All inflate overloads
 * reach inflateInternal with that layout id, taking the default component when none is passed.
 * bind sends the same id through DataBinderMapperImpl, which checks the root tag
 * "layout/activity_base_list_0" and builds ActivityBaseListBindingImpl.
 */
package com.dormerio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dormerio.lib_common.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class ActivityBaseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The subclass hands in the views already cast and passes 0 observed fields.
   */
  protected ActivityBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the returned binding's root is already inside root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseListBinding>inflateInternal(inflater, R.layout.activity_base_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must add the root to a view tree.
    return ViewDataBinding.<ActivityBaseListBinding>inflateInternal(inflater, R.layout.activity_base_list, null, false, component);
  }

  public static ActivityBaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper makes the Impl class for this layout id.
    return (ActivityBaseListBinding)bind(component, view, R.layout.activity_base_list);
  }
}
