/*
 * Holds typed references for the heart-rate layout. These are plain views (a bottom button, two
 * status containers, a title bar and a ViewPager2) plus five bindings of included layouts: a date
 * include, an info include and three detail rows that share one item layout. The static inflate
 * and bind overloads resolve to inflateInternal or bind with R.layout.ac_heart_rate, and those
 * without a component use DataBindingUtil's default. The protected constructor stores objects the
 * subclass has already found, so the fields stay fixed once it returns.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class AcHeartRateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBottom;

  /**
   * This is a nested binding; its own views are reached through it, not through this class.
   */
  @NonNull
  public final IncludeHealthDateBinding layoutDate;

  /**
   * All three detail fields are instances of the same item binding. The subclass's slot mapping
   * decides which instance fills which field.
   */
  @NonNull
  public final ItemHealthDetailBinding layoutDetailAve;

  @NonNull
  public final ItemHealthDetailBinding layoutDetailLatest;

  @NonNull
  public final ItemHealthDetailBinding layoutDetailRange;

  @NonNull
  public final IncludeHealthInfoBinding layoutInfo;

  /**
   * Both status containers are plain views, and code outside this class decides when each is
   * shown.
   */
  @NonNull
  public final LinearLayout layoutNotConnected;

  @NonNull
  public final LinearLayout layoutNotSupport;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ViewPager2 vp2Hr;

  /**
   * _localFieldCount tells the parent how many observed fields the subclass tracks; the subclass
   * passes 5, one per nested binding.
   */
  protected AcHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBottom, IncludeHealthDateBinding layoutDate, ItemHealthDetailBinding layoutDetailAve,
      ItemHealthDetailBinding layoutDetailLatest, ItemHealthDetailBinding layoutDetailRange,
      IncludeHealthInfoBinding layoutInfo, LinearLayout layoutNotConnected,
      LinearLayout layoutNotSupport, TitleBarView titleBar, ViewPager2 vp2Hr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottom = btnBottom;
    this.layoutDate = layoutDate;
    this.layoutDetailAve = layoutDetailAve;
    this.layoutDetailLatest = layoutDetailLatest;
    this.layoutDetailRange = layoutDetailRange;
    this.layoutInfo = layoutInfo;
    this.layoutNotConnected = layoutNotConnected;
    this.layoutNotSupport = layoutNotSupport;
    this.titleBar = titleBar;
    this.vp2Hr = vp2Hr;
  }

  @NonNull
  public static AcHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root. The result is cast by the
    // library to this type.
    return ViewDataBinding.<AcHeartRateBinding>inflateInternal(inflater, R.layout.ac_heart_rate, root, attachToRoot, component);
  }

  @NonNull
  public static AcHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached.
    return ViewDataBinding.<AcHeartRateBinding>inflateInternal(inflater, R.layout.ac_heart_rate, null, false, component);
  }

  public static AcHeartRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by layout id, and the cast assumes the view was inflated from ac_heart_rate.
    return (AcHeartRateBinding)bind(component, view, R.layout.ac_heart_rate);
  }
}
