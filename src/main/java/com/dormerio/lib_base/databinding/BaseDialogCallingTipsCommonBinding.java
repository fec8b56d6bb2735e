/*
 * Binding for the base_dialog_calling_tips_common layout: it holds the layout's product image,
 * title and confirm views as fields, so callers reach them without findViewById. The inflate
 * methods create the views from the layout and bind them in one step; the bind methods attach to
 * views that already exist. The overloads without a component pass DataBindingUtil's default one.
 */
package com.dormerio.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dormerio.lib_base.R;

public abstract class BaseDialogCallingTipsCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already found; the Impl subclass passes them in from its bindings array.
   */
  protected BaseDialogCallingTipsCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProduct,
      TextView tvConfirm,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BaseDialogCallingTipsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogCallingTipsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<BaseDialogCallingTipsCommonBinding>inflateInternal(inflater, R.layout.base_dialog_calling_tips_common, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogCallingTipsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogCallingTipsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogCallingTipsCommonBinding>inflateInternal(inflater, R.layout.base_dialog_calling_tips_common, null, false, component);
  }

  public static BaseDialogCallingTipsCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogCallingTipsCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by layout id, so view must be the root of base_dialog_calling_tips_common.
    return (BaseDialogCallingTipsCommonBinding)bind(component, view, R.layout.base_dialog_calling_tips_common);
  }
}
