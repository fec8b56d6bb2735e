/*
 * Declares the fourteen final view handles of the ac_sound_calibration layout, six ImageViews, a
 * SeekBar, two RangeSeekBars, a SwitchMaterial, three TextViews and the title bar, along with
 * static factories. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.ac_sound_calibration, and the bind overloads ViewDataBinding.bind with the same id, so
 * the instance is built by the class the library maps to that layout.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jaygoo.widget.RangeSeekBar;

public abstract class AcSoundCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCtrl;

  @NonNull
  public final ImageView ivFreqAdd;

  @NonNull
  public final ImageView ivFreqDown;

  @NonNull
  public final ImageView ivLow;

  @NonNull
  public final ImageView ivLowCutRedo;

  @NonNull
  public final ImageView ivSpace;

  /**
   * A platform SeekBar, unlike seekbarSlop and seekbarSpace below, which are RangeSeekBar.
   */
  @NonNull
  public final SeekBar sbFreq;

  @NonNull
  public final RangeSeekBar seekbarSlop;

  @NonNull
  public final RangeSeekBar seekbarSpace;

  @NonNull
  public final SwitchMaterial swDc;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvDc;

  @NonNull
  public final TextView tvFreq;

  @NonNull
  public final TextView tvSlop;

  /**
   * Parameters follow the alphabetical field order; six are ImageViews and two are RangeSeekBars,
   * so a subclass that passes same-typed views in the wrong position still compiles but wires them
   * to the wrong fields.
   */
  protected AcSoundCalibrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCtrl,
      ImageView ivFreqAdd,
      ImageView ivFreqDown,
      ImageView ivLow,
      ImageView ivLowCutRedo,
      ImageView ivSpace,
      SeekBar sbFreq,
      RangeSeekBar seekbarSlop,
      RangeSeekBar seekbarSpace,
      SwitchMaterial swDc,
      TitleBarView titleBar,
      TextView tvDc,
      TextView tvFreq,
      TextView tvSlop) {
    // The base constructor runs first, so the views are stored only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCtrl = ivCtrl;
    this.ivFreqAdd = ivFreqAdd;
    this.ivFreqDown = ivFreqDown;
    this.ivLow = ivLow;
    this.ivLowCutRedo = ivLowCutRedo;
    this.ivSpace = ivSpace;
    this.sbFreq = sbFreq;
    this.seekbarSlop = seekbarSlop;
    this.seekbarSpace = seekbarSpace;
    this.swDc = swDc;
    this.titleBar = titleBar;
    this.tvDc = tvDc;
    this.tvFreq = tvFreq;
    this.tvSlop = tvSlop;
  }

  @NonNull
  public static AcSoundCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSoundCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcSoundCalibrationBinding>inflateInternal(inflater, R.layout.ac_sound_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static AcSoundCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSoundCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller decides where the returned root goes.
    return ViewDataBinding.<AcSoundCalibrationBinding>inflateInternal(inflater, R.layout.ac_sound_calibration, null, false, component);
  }

  public static AcSoundCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSoundCalibrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view inflated elsewhere; nothing new is inflated.
    return (AcSoundCalibrationBinding)bind(component, view, R.layout.ac_sound_calibration);
  }
}
