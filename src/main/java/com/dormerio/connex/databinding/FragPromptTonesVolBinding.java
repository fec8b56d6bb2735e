/*
 * Typed holder for frag_prompt_tones_vol. It holds an included row as ItemViewSwBinding and a
 * volume row made of a LinearLayout, a SeekBar and a TextView. Every inflate overload goes through
 * ViewDataBinding.inflateInternal and every bind overload through the base bind, both with
 * R.layout.frag_prompt_tones_vol, and the subclass passes the located views into the constructor.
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

public abstract class FragPromptTonesVolBinding extends ViewDataBinding {
  @NonNull
  public final ItemViewSwBinding layoutSw;

  @NonNull
  public final LinearLayout layoutVol;

  @NonNull
  public final SeekBar sbVol;

  @NonNull
  public final TextView tvVol;

  /**
   * Fields are assigned once here and never reassigned, so callers can keep them for the binding's
   * life.
   */
  protected FragPromptTonesVolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemViewSwBinding layoutSw,
      LinearLayout layoutVol,
      SeekBar sbVol,
      TextView tvVol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSw = layoutSw;
    this.layoutVol = layoutVol;
    this.sbVol = sbVol;
    this.tvVol = tvVol;
  }

  @NonNull
  public static FragPromptTonesVolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed straight to inflateInternal and may be null.
   */
  @NonNull
  @Deprecated
  public static FragPromptTonesVolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragPromptTonesVolBinding>inflateInternal(inflater, R.layout.frag_prompt_tones_vol, root, attachToRoot, component);
  }

  @NonNull
  public static FragPromptTonesVolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPromptTonesVolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach: the caller adds the returned root to a container.
    return ViewDataBinding.<FragPromptTonesVolBinding>inflateInternal(inflater, R.layout.frag_prompt_tones_vol, null, false, component);
  }

  /**
   * Binds to a view already inflated from frag_prompt_tones_vol instead of creating one.
   */
  public static FragPromptTonesVolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPromptTonesVolBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragPromptTonesVolBinding)bind(component, view, R.layout.frag_prompt_tones_vol);
  }
}
