/*
 * Declares the data-binding base for item_rv_health_detection, whose only bound view is a
 * HealthChartView exposed as vhr. All inflate and bind overloads pass this layout id to
 * ViewDataBinding's helpers, which create the concrete subclass registered for the layout. The
 * plain overloads supply DataBindingUtil's default component, and the deprecated ones let the
 * caller pass one.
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
import com.dormerio.connex.view.device.health.heartrate.HealthChartView;

public abstract class ItemRvHealthDetectionBinding extends ViewDataBinding {
  @NonNull
  public final HealthChartView vhr;

  /**
   * The subclass supplies vhr after locating it; _localFieldCount counts the observable fields it
   * tracks.
   */
  protected ItemRvHealthDetectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HealthChartView vhr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vhr = vhr;
  }

  @NonNull
  public static ItemRvHealthDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHealthDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is added to root, so root must not be null then.
    return ViewDataBinding.<ItemRvHealthDetectionBinding>inflateInternal(inflater, R.layout.item_rv_health_detection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvHealthDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHealthDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the root without container layout
    // params.
    return ViewDataBinding.<ItemRvHealthDetectionBinding>inflateInternal(inflater, R.layout.item_rv_health_detection, null, false, component);
  }

  public static ItemRvHealthDetectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHealthDetectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_rv_health_detection tree; the result is cast to this type.
    return (ItemRvHealthDetectionBinding)bind(component, view, R.layout.item_rv_health_detection);
  }
}
