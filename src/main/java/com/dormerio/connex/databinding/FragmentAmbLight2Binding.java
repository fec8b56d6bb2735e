/*
 * Exposes eight view handles of the fragment_amb_light2 layout, plus the static factories that
 * produce the binding. The handles are a ColorPickerView, a CircleTextView, a SeekArc, an
 * AppCompatSeekBar, a RecyclerView, a LinearLayout and two TextViews. The two-argument and
 * one-argument inflate overloads add DataBindingUtil's default component and defer to the
 * deprecated variants, which call inflateInternal with this layout id. bind likewise defers to the
 * base lookup and casts the result. The subclass locates each view and passes it to the protected
 * constructor, which stores it in a final field.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.CircleTextView;
import com.dormerio.lib_common.view.colorpicker.ColorPickerView;
import com.dormerio.lib_common.view.seekarc.SeekArc;

public abstract class FragmentAmbLight2Binding extends ViewDataBinding {
  @NonNull
  public final SeekArc brightnessProgress;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatSeekBar sbRate;

  @NonNull
  public final CircleTextView tvCurColor;

  @NonNull
  public final TextView tvLightRate;

  @NonNull
  public final TextView tvTipBrightness;

  /**
   * Parameters are in alphabetical name order, not layout order, so callers must match each view
   * to its name.
   */
  protected FragmentAmbLight2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekArc brightnessProgress,
      ColorPickerView colorPickerView,
      LinearLayout llRate,
      RecyclerView rv,
      AppCompatSeekBar sbRate,
      CircleTextView tvCurColor,
      TextView tvLightRate,
      TextView tvTipBrightness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessProgress = brightnessProgress;
    this.colorPickerView = colorPickerView;
    this.llRate = llRate;
    this.rv = rv;
    this.sbRate = sbRate;
    this.tvCurColor = tvCurColor;
    this.tvLightRate = tvLightRate;
    this.tvTipBrightness = tvTipBrightness;
  }

  @NonNull
  public static FragmentAmbLight2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmbLight2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAmbLight2Binding>inflateInternal(inflater, R.layout.fragment_amb_light2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmbLight2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmbLight2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root has no parent and no parent-derived layout params.
    return ViewDataBinding.<FragmentAmbLight2Binding>inflateInternal(inflater, R.layout.fragment_amb_light2, null, false, component);
  }

  public static FragmentAmbLight2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAmbLight2Binding bind(@NonNull View view, @Nullable Object component) {
    // A lookup that yields a binding of another type makes this cast throw ClassCastException.
    return (FragmentAmbLight2Binding)bind(component, view, R.layout.fragment_amb_light2);
  }
}
