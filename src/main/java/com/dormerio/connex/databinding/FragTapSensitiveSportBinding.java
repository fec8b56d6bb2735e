/*
 * Typed holder for frag_tap_sensitive_sport. It holds a SeekBar with its container and value
 * TextView, a title TextView, and an included row given as ItemViewSwBinding. Inflate overloads
 * create the layout through ViewDataBinding.inflateInternal and bind overloads attach to an
 * existing root, both with R.layout.frag_tap_sensitive_sport; the concrete subclass passes the
 * located views to the constructor.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;

public abstract class FragTapSensitiveSportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutSb;

  /**
   * The included row is exposed as its own binding, so its inner views are reached through that
   * binding.
   */
  @NonNull
  public final ItemViewSwBinding layoutSw;

  @NonNull
  public final SeekBar sb;

  @NonNull
  public final TextView tvSbValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order fixes how a subclass must pass the views: layoutSb, layoutSw, sb, tvSbValue,
   * tvTitle.
   */
  protected FragTapSensitiveSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutSb,
      ItemViewSwBinding layoutSw,
      SeekBar sb,
      TextView tvSbValue,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSb = layoutSb;
    this.layoutSw = layoutSw;
    this.sb = sb;
    this.tvSbValue = tvSbValue;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component; with attachToRoot true the tree is added to root.
   */
  @NonNull
  public static FragTapSensitiveSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragTapSensitiveSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragTapSensitiveSportBinding>inflateInternal(inflater, R.layout.frag_tap_sensitive_sport, root, attachToRoot, component);
  }

  @NonNull
  public static FragTapSensitiveSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragTapSensitiveSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return ViewDataBinding.<FragTapSensitiveSportBinding>inflateInternal(inflater, R.layout.frag_tap_sensitive_sport, null, false, component);
  }

  public static FragTapSensitiveSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result, which is resolved by the layout id
   * R.layout.frag_tap_sensitive_sport.
   */
  @Deprecated
  public static FragTapSensitiveSportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragTapSensitiveSportBinding)bind(component, view, R.layout.frag_tap_sensitive_sport);
  }
}
