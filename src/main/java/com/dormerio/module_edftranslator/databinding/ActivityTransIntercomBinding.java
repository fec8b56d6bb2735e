/*
 * Holds typed references to the chat RecyclerView and the TitleBarView of activity_trans_intercom,
 * with factories that inflate that layout or wrap an existing view from it.
 * ActivityTransIntercomBindingImpl supplies both views to the protected constructor.
 */
package com.dormerio.module_edftranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.lib_common.view.TitleBarView;
import com.dormerio.module_edftranslator.R;

public abstract class ActivityTransIntercomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * rvChatList comes before titleBar because the parameters are sorted by name, and callers must
   * pass the views in that order.
   */
  protected ActivityTransIntercomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvChatList, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChatList = rvChatList;
    this.titleBar = titleBar;
  }

  /**
   * Uses the default component. When attachToRoot is true the new tree is added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityTransIntercomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransIntercomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransIntercomBinding>inflateInternal(inflater, R.layout.activity_trans_intercom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @NonNull
  public static ActivityTransIntercomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransIntercomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransIntercomBinding>inflateInternal(inflater, R.layout.activity_trans_intercom, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_trans_intercom.
   */
  public static ActivityTransIntercomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransIntercomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base class's bind returns the general ViewDataBinding type.
    return (ActivityTransIntercomBinding)bind(component, view, R.layout.activity_trans_intercom);
  }
}
