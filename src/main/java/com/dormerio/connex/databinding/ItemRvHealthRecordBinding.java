/*
 * Declares the view fields of the item_rv_health_record layout, an ImageView and three TextViews,
 * together with the static factories that produce a concrete binding for it. Every inflate
 * overload ends in inflateInternal with that layout id, and both bind overloads wrap an existing
 * view. The short forms supply DataBindingUtil's default component. Subclasses fill the fields
 * once through the constructor and cannot reassign them.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;

public abstract class ItemRvHealthRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvBottomR;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopR;

  /**
   * The caller passes in views already resolved from the layout. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ItemRvHealthRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStart,
      TextView tvBottomR,
      TextView tvTitle,
      TextView tvTopR) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStart = ivStart;
    this.tvBottomR = tvBottomR;
    this.tvTitle = tvTitle;
    this.tvTopR = tvTopR;
  }

  @NonNull
  public static ItemRvHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvHealthRecordBinding>inflateInternal(inflater, R.layout.item_rv_health_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvHealthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<ItemRvHealthRecordBinding>inflateInternal(inflater, R.layout.item_rv_health_record, null, false, component);
  }

  public static ItemRvHealthRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHealthRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built over the view, so the view must come from
    // item_rv_health_record.
    return (ItemRvHealthRecordBinding)bind(component, view, R.layout.item_rv_health_record);
  }
}
