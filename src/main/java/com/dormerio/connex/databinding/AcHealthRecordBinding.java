/*
 * Declares typed fields for the health-record layout and the static entry points that produce a
 * binding for it. Every inflate or bind overload ends in the library's inflateInternal or bind
 * with R.layout.ac_health_record. The overloads that take no component fill in DataBindingUtil's
 * default one. The protected constructor stores views that a subclass has already located, and the
 * final fields never change afterwards.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class AcHealthRecordBinding extends ViewDataBinding {
  @NonNull
  public final ItemViewEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout llTimeHr;

  @NonNull
  public final RecyclerView rvHr;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvHealthRecordMonth;

  /**
   * _localFieldCount goes to the parent, which sizes its array of field observers from it.
   */
  protected AcHealthRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemViewEmptyBinding layoutEmpty, LinearLayout llTimeHr, RecyclerView rvHr,
      TitleBarView titleBar, TextView tvHealthRecordMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.llTimeHr = llTimeHr;
    this.rvHr = rvHr;
    this.titleBar = titleBar;
    this.tvHealthRecordMonth = tvHealthRecordMonth;
  }

  @NonNull
  public static AcHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcHealthRecordBinding>inflateInternal(inflater, R.layout.ac_health_record, root, attachToRoot, component);
  }

  @NonNull
  public static AcHealthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is never attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcHealthRecordBinding>inflateInternal(inflater, R.layout.ac_health_record, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the cast in the overload below holds only if the view
   * came from ac_health_record.
   */
  public static AcHealthRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcHealthRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcHealthRecordBinding)bind(component, view, R.layout.ac_health_record);
  }
}
