/*
 * Typed access to the seven views of the fragment_mr3_diy_content layout: image and text pairs for
 * gain and for mode selection, the RecyclerView rvDiy and two bottom TextViews. The constructor
 * stores them in final fields in parameter order, and the subclass must follow that order.
 * Inflating goes through inflateInternal with R.layout.fragment_mr3_diy_content, and binding an
 * existing view goes through the library's bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;

public abstract class FragmentMr3DiyContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGain;

  @NonNull
  public final ImageView ivModeSelection;

  @NonNull
  public final RecyclerView rvDiy;

  @NonNull
  public final TextView tvBottom1;

  @NonNull
  public final TextView tvBottom2;

  @NonNull
  public final TextView tvGain;

  @NonNull
  public final TextView tvModeSelection;

  /**
   * Four parameters are TextViews and two are ImageViews, so a reordering that keeps the types
   * aligned still compiles and runs; the subclass passes tvBottom1 as slot 6, tvBottom2 as 7,
   * tvGain as 1 and tvModeSelection as 3.
   */
  protected FragmentMr3DiyContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGain,
      ImageView ivModeSelection,
      RecyclerView rvDiy,
      TextView tvBottom1,
      TextView tvBottom2,
      TextView tvGain,
      TextView tvModeSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGain = ivGain;
    this.ivModeSelection = ivModeSelection;
    this.rvDiy = rvDiy;
    this.tvBottom1 = tvBottom1;
    this.tvBottom2 = tvBottom2;
    this.tvGain = tvGain;
    this.tvModeSelection = tvModeSelection;
  }

  @NonNull
  public static FragmentMr3DiyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, while false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMr3DiyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMr3DiyContentBinding>inflateInternal(inflater, R.layout.fragment_mr3_diy_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMr3DiyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMr3DiyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMr3DiyContentBinding>inflateInternal(inflater, R.layout.fragment_mr3_diy_content, null, false, component);
  }

  public static FragmentMr3DiyContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMr3DiyContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is a fragment_mr3_diy_content root.
    return (FragmentMr3DiyContentBinding)bind(component, view, R.layout.fragment_mr3_diy_content);
  }
}
