/*
 * Binding for the base_msg_cancel_confirm layout, holding its title, content, left and right text
 * views as fields. Every inflate overload ends in inflateInternal with that layout id. Every bind
 * overload passes the same id to the library's bind, so the caller gets the binding class
 * registered for that layout without naming it.
 */
package com.dormerio.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dormerio.lib_base.R;

public abstract class BaseMsgCancelConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass hands these views in already cast; _localFieldCount is the number of observable
   * fields it tracks, and it passes 0.
   */
  protected BaseMsgCancelConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent,
      TextView tvLeft,
      TextView tvRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BaseMsgCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component set through DataBindingUtil.setDefaultComponent,
    // or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseMsgCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseMsgCancelConfirmBinding>inflateInternal(inflater, R.layout.base_msg_cancel_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BaseMsgCancelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout is inflated with a null root and attachToRoot false, so the
    // caller must add the returned root to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseMsgCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseMsgCancelConfirmBinding>inflateInternal(inflater, R.layout.base_msg_cancel_confirm, null, false, component);
  }

  public static BaseMsgCancelConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseMsgCancelConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, which is why the cast to this type holds for views
    // inflated from base_msg_cancel_confirm.
    return (BaseMsgCancelConfirmBinding)bind(component, view, R.layout.base_msg_cancel_confirm);
  }
}
