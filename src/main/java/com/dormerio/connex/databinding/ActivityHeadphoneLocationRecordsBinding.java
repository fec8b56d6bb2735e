/*
 * Holds typed references to the views of the activity_headphone_location_records layout: a record
 * list and a title bar. The inflate overloads create the view tree, and the bind overloads wrap an
 * already inflated one. Every route ends in ViewDataBinding with
 * R.layout.activity_headphone_location_records, using DataBindingUtil's default component unless
 * one is passed in.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class ActivityHeadphoneLocationRecordsBinding extends ViewDataBinding {
  /**
   * List of records. The binding sets neither adapter nor layout manager, so the caller must
   * attach both before rows show.
   */
  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Takes rvRecord before titleBar. The implementing class passes them in this order even though
   * titleBar has the lower slot in the tree.
   */
  protected ActivityHeadphoneLocationRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRecord,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecord = rvRecord;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityHeadphoneLocationRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadphoneLocationRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines the concrete class returned, so the result is always this binding
    // type.
    return ViewDataBinding.<ActivityHeadphoneLocationRecordsBinding>inflateInternal(inflater, R.layout.activity_headphone_location_records, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeadphoneLocationRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadphoneLocationRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with no attach, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActivityHeadphoneLocationRecordsBinding>inflateInternal(inflater, R.layout.activity_headphone_location_records, null, false, component);
  }

  public static ActivityHeadphoneLocationRecordsBinding bind(@NonNull View view) {
    // Wraps an already inflated records layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeadphoneLocationRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic ViewDataBinding returned by bind.
    return (ActivityHeadphoneLocationRecordsBinding)bind(component, view, R.layout.activity_headphone_location_records);
  }
}
