/*
 * Holds typed references to the widgets of R.layout.fragment_device: badge and control images, a
 * music bar with its title and play image, three battery text views, a title bar, a list, a scroll
 * view and a divider view. It also holds two nested bindings for included layouts from another
 * module's databinding package. The protected constructor stores each reference once. The inflate
 * overloads inflate that layout and the bind overloads wrap a view already inflated from it, all
 * ending in ViewDataBinding's inflateInternal or bind with the fragment_device id. The views
 * inside the included sections are reached through layoutSport and layoutTrans, not through fields
 * here.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvoria.module_sport.databinding.IncludeSportInfoBinding;
import com.zenvoria.module_sport.databinding.IncludeTransInfoBinding;
import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class FragmentDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv192k;

  @NonNull
  public final ImageView ivAudioStart;

  @NonNull
  public final ImageView ivBigCenter;

  @NonNull
  public final ImageView ivHiRes;

  @NonNull
  public final ImageView ivHiResWireless;

  @NonNull
  public final ImageView ivMusicBarPlay;

  @NonNull
  public final LinearLayout layoutLLMusicBar;

  /**
   * A whole binding rather than a view: it is a separate ViewDataBinding whose own fields hold the
   * included layout's widgets.
   */
  @NonNull
  public final IncludeSportInfoBinding layoutSport;

  /**
   * Like layoutSport, a separate binding object for an included layout; reach its widgets through
   * its fields.
   */
  @NonNull
  public final IncludeTransInfoBinding layoutTrans;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final NestedScrollView nslContent;

  @NonNull
  public final RecyclerView rvFun;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvBatBox;

  @NonNull
  public final TextView tvBatLeft;

  @NonNull
  public final TextView tvBatRight;

  @NonNull
  public final TextView tvMusicBarTitle;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewDeliver;

  /**
   * _localFieldCount is passed to ViewDataBinding for its observable-field tracking. The two
   * include bindings arrive already built and are stored like any other field, with no null check.
   */
  protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv192k, ImageView ivAudioStart, ImageView ivBigCenter, ImageView ivHiRes,
      ImageView ivHiResWireless, ImageView ivMusicBarPlay, LinearLayout layoutLLMusicBar,
      IncludeSportInfoBinding layoutSport, IncludeTransInfoBinding layoutTrans,
      LinearLayoutCompat linearLayoutCompat, NestedScrollView nslContent, RecyclerView rvFun,
      TitleBarView titleBar, TextView tvBatBox, TextView tvBatLeft, TextView tvBatRight,
      TextView tvMusicBarTitle, View viewDeliver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv192k = iv192k;
    this.ivAudioStart = ivAudioStart;
    this.ivBigCenter = ivBigCenter;
    this.ivHiRes = ivHiRes;
    this.ivHiResWireless = ivHiResWireless;
    this.ivMusicBarPlay = ivMusicBarPlay;
    this.layoutLLMusicBar = layoutLLMusicBar;
    this.layoutSport = layoutSport;
    this.layoutTrans = layoutTrans;
    this.linearLayoutCompat = linearLayoutCompat;
    this.nslContent = nslContent;
    this.rvFun = rvFun;
    this.titleBar = titleBar;
    this.tvBatBox = tvBatBox;
    this.tvBatLeft = tvBatLeft;
    this.tvBatRight = tvBatRight;
    this.tvMusicBarTitle = tvMusicBarTitle;
    this.viewDeliver = viewDeliver;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; with attachToRoot true the inflated view is
    // also added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_device and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached for the caller to place.
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, null, false, component);
  }

  public static FragmentDeviceBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_device without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the library's bind resolves the binding for this layout id and returns
    // it as the base ViewDataBinding type.
    return (FragmentDeviceBinding)bind(component, view, R.layout.fragment_device);
  }
}
