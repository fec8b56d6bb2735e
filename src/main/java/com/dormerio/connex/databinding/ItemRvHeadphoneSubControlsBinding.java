/*
 * Declares the data-binding base for item_rv_headphone_sub_controls, whose two bound views are a
 * ShapeImageView and a ShapeTextView from the hjq shape library. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The library
 * then constructs the concrete subclass for that layout. The undeprecated overloads only add
 * DataBindingUtil's default component.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemRvHeadphoneSubControlsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeImageView ivEnd;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * The subclass passes in views it has already found; _localFieldCount is how many observable
   * fields it watches.
   */
  protected ItemRvHeadphoneSubControlsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeImageView ivEnd, ShapeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEnd = ivEnd;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRvHeadphoneSubControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHeadphoneSubControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is also added to root, so root must be non-null in that
    // case.
    return ViewDataBinding.<ItemRvHeadphoneSubControlsBinding>inflateInternal(inflater, R.layout.item_rv_headphone_sub_controls, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvHeadphoneSubControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHeadphoneSubControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses neither a parent nor attaching, so the root has no container layout params.
    return ViewDataBinding.<ItemRvHeadphoneSubControlsBinding>inflateInternal(inflater, R.layout.item_rv_headphone_sub_controls, null, false, component);
  }

  public static ItemRvHeadphoneSubControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHeadphoneSubControlsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view has to be the root of an item_rv_headphone_sub_controls tree; the result is cast to
    // this type.
    return (ItemRvHeadphoneSubControlsBinding)bind(component, view, R.layout.item_rv_headphone_sub_controls);
  }
}
