/*
 * Holds typed references to the widgets of R.layout.fragment_customized_content: three parallel
 * groups of label, icon and list (Gain, QFactor, Freq) inside a ConstraintLayout, the scroll view
 * and a placeholder view. The protected constructor stores each widget once. The inflate overloads
 * inflate that layout, and the bind overloads wrap a view already inflated from it, all ending in
 * ViewDataBinding's inflateInternal or bind with the same layout id. Unlike the other layouts
 * here, the root scroll view is itself a public field, nestSv.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.CustomNestedScrollView;

public abstract class FragmentCustomizedContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFreq;

  @NonNull
  public final ImageView ivGain;

  @NonNull
  public final ImageView ivQFactor;

  @NonNull
  public final ConstraintLayout layoutCon;

  /**
   * The root of the layout (slot 0 in the subclass), so it is the same view that getRoot()
   * returns.
   */
  @NonNull
  public final CustomNestedScrollView nestSv;

  @NonNull
  public final RecyclerView rvFreq;

  @NonNull
  public final RecyclerView rvGain;

  @NonNull
  public final RecyclerView rvQFactor;

  @NonNull
  public final TextView tvFreq;

  @NonNull
  public final TextView tvGain;

  @NonNull
  public final TextView tvQFactor;

  /**
   * Typed as a plain View, so callers get only base View methods without a cast.
   */
  @NonNull
  public final View vPlaceHolder;

  /**
   * The subclass passes each widget after its slot lookup, with the root as nestSv; nothing is
   * null-checked here.
   */
  protected FragmentCustomizedContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFreq, ImageView ivGain, ImageView ivQFactor,
      ConstraintLayout layoutCon, CustomNestedScrollView nestSv, RecyclerView rvFreq,
      RecyclerView rvGain, RecyclerView rvQFactor, TextView tvFreq, TextView tvGain,
      TextView tvQFactor, View vPlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFreq = ivFreq;
    this.ivGain = ivGain;
    this.ivQFactor = ivQFactor;
    this.layoutCon = layoutCon;
    this.nestSv = nestSv;
    this.rvFreq = rvFreq;
    this.rvGain = rvGain;
    this.rvQFactor = rvQFactor;
    this.tvFreq = tvFreq;
    this.tvGain = tvGain;
    this.tvQFactor = tvQFactor;
    this.vPlaceHolder = vPlaceHolder;
  }

  @NonNull
  public static FragmentCustomizedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; with attachToRoot true the inflated view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomizedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomizedContentBinding>inflateInternal(inflater, R.layout.fragment_customized_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomizedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomizedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached for the caller to place.
    return ViewDataBinding.<FragmentCustomizedContentBinding>inflateInternal(inflater, R.layout.fragment_customized_content, null, false, component);
  }

  public static FragmentCustomizedContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomizedContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast needed because the library's bind returns the base ViewDataBinding type.
    return (FragmentCustomizedContentBinding)bind(component, view, R.layout.fragment_customized_content);
  }
}
