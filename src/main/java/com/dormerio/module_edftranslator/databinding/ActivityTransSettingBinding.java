/*
 * Holds typed references to the views of activity_trans_setting, and offers factories that inflate
 * that layout or wrap an existing view from it. The layout combines three SeekBars, each with an
 * icon and a text label, plus a StepSeekBar, a TitleBarView, a clear Button and a LinearLayout
 * section. Each factory fills in the default component when none is given and hands off to
 * ViewDataBinding, which returns a binding of this type.
 */
package com.dormerio.module_edftranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.lib_common.view.StepSeekBar;
import com.dormerio.lib_common.view.TitleBarView;
import com.dormerio.module_edftranslator.R;

public abstract class ActivityTransSettingBinding extends ViewDataBinding {
  /**
   * Every field is assigned once, in the constructor, and the fields are sorted by name.
   */
  @NonNull
  public final Button btnClear;

  @NonNull
  public final ImageView ivMicGain;

  @NonNull
  public final ImageView ivVoiceEnd;

  @NonNull
  public final ImageView ivVoiceStart;

  @NonNull
  public final LinearLayout llIntercomSceneSetting;

  @NonNull
  public final SeekBar sbMicGain;

  @NonNull
  public final SeekBar sbVoiceEnd;

  @NonNull
  public final SeekBar sbVoiceStart;

  @NonNull
  public final StepSeekBar stepSeekBar;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvMicGain;

  @NonNull
  public final TextView tvSpeakerSence;

  @NonNull
  public final TextView tvTextSize;

  @NonNull
  public final TextView tvVoiceEnd;

  @NonNull
  public final TextView tvVoiceStart;

  /**
   * The parameters follow the field order, and the three SeekBars and the five TextViews share
   * types, so swapping arguments would compile but bind the wrong view. _localFieldCount is the
   * number of observable objects the base class watches.
   */
  protected ActivityTransSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClear, ImageView ivMicGain, ImageView ivVoiceEnd, ImageView ivVoiceStart,
      LinearLayout llIntercomSceneSetting, SeekBar sbMicGain, SeekBar sbVoiceEnd,
      SeekBar sbVoiceStart, StepSeekBar stepSeekBar, TitleBarView titleBar, TextView tvMicGain,
      TextView tvSpeakerSence, TextView tvTextSize, TextView tvVoiceEnd, TextView tvVoiceStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.ivMicGain = ivMicGain;
    this.ivVoiceEnd = ivVoiceEnd;
    this.ivVoiceStart = ivVoiceStart;
    this.llIntercomSceneSetting = llIntercomSceneSetting;
    this.sbMicGain = sbMicGain;
    this.sbVoiceEnd = sbVoiceEnd;
    this.sbVoiceStart = sbVoiceStart;
    this.stepSeekBar = stepSeekBar;
    this.titleBar = titleBar;
    this.tvMicGain = tvMicGain;
    this.tvSpeakerSence = tvSpeakerSence;
    this.tvTextSize = tvTextSize;
    this.tvVoiceEnd = tvVoiceEnd;
    this.tvVoiceStart = tvVoiceStart;
  }

  /**
   * Uses the default component. When attachToRoot is true the new tree is added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityTransSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload. inflateInternal inflates activity_trans_setting and returns its
   * binding.
   */
  @NonNull
  @Deprecated
  public static ActivityTransSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransSettingBinding>inflateInternal(inflater, R.layout.activity_trans_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout parameters apply.
   */
  @NonNull
  public static ActivityTransSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransSettingBinding>inflateInternal(inflater, R.layout.activity_trans_setting, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_trans_setting, using the default
   * component.
   */
  public static ActivityTransSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base class's bind returns the general ViewDataBinding type.
    return (ActivityTransSettingBinding)bind(component, view, R.layout.activity_trans_setting);
  }
}
