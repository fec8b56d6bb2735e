/*
 * Declares the binding type for activity_test_map: public fields hold the title bar, the map
 * image, its group and the text views, each set once by the constructor, and static factories
 * either inflate that layout or bind an existing view of it. Each factory without a component
 * argument forwards to its deprecated twin with the default component from DataBindingUtil, and
 * those twins hand the layout id to the data binding base class, which builds the concrete
 * binding.
 */
package com.zenvoria.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.lib_common.view.TitleBarView;
import com.zenvoria.module_sport.R;

public abstract class ActivityTestMapBinding extends ViewDataBinding {
  @NonNull
  public final Group groupMap;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceContent;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvLatLng;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvPointContent;

  @NonNull
  public final TextView tvSnapShot;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStop;

  /**
   * Subclasses must pass the views in exactly this parameter order; the count of observed local
   * fields goes straight to the base class.
   */
  protected ActivityTestMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupMap,
      ImageView ivMap,
      TitleBarView titleBar,
      TextView tvContinue,
      TextView tvDistance,
      TextView tvDistanceContent,
      TextView tvGps,
      TextView tvLatLng,
      TextView tvPause,
      TextView tvPointContent,
      TextView tvSnapShot,
      TextView tvStart,
      TextView tvStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupMap = groupMap;
    this.ivMap = ivMap;
    this.titleBar = titleBar;
    this.tvContinue = tvContinue;
    this.tvDistance = tvDistance;
    this.tvDistanceContent = tvDistanceContent;
    this.tvGps = tvGps;
    this.tvLatLng = tvLatLng;
    this.tvPause = tvPause;
    this.tvPointContent = tvPointContent;
    this.tvSnapShot = tvSnapShot;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
  }

  /**
   * With attachToRoot true the new view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityTestMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestMapBinding>inflateInternal(inflater, R.layout.activity_test_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityTestMapBinding>inflateInternal(inflater, R.layout.activity_test_map, null, false, component);
  }

  public static ActivityTestMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_test_map layout for the cast of the base result to
    // this type to hold.
    return (ActivityTestMapBinding)bind(component, view, R.layout.activity_test_map);
  }
}
