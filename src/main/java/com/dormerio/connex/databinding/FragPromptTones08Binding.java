/*
 * Declares the data-binding type for frag_prompt_tones_08, exposing four views: a
 * ProgressScaleView, a RecyclerView and two TextViews. Inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, and bind overloads pass it to ViewDataBinding.bind. Each uses
 * DataBindingUtil.getDefaultComponent when no component is given. The instance returned is the
 * subclass data binding builds for this layout, which supplies the views through the protected
 * constructor.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.ProgressScaleView;

public abstract class FragPromptTones08Binding extends ViewDataBinding {
  @NonNull
  public final ProgressScaleView psvVolume;

  @NonNull
  public final RecyclerView rvLowBatteryRemind;

  @NonNull
  public final TextView tvBatteryTitle;

  @NonNull
  public final TextView tvVolumeTitle;

  protected FragPromptTones08Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressScaleView psvVolume, RecyclerView rvLowBatteryRemind, TextView tvBatteryTitle,
      TextView tvVolumeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.psvVolume = psvVolume;
    this.rvLowBatteryRemind = rvLowBatteryRemind;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvVolumeTitle = tvVolumeTitle;
  }

  @NonNull
  public static FragPromptTones08Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so adapters installed through
    // DataBindingUtil.setDefaultComponent apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPromptTones08Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragPromptTones08Binding>inflateInternal(inflater, R.layout.frag_prompt_tones_08, root, attachToRoot, component);
  }

  @NonNull
  public static FragPromptTones08Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and its layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPromptTones08Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<FragPromptTones08Binding>inflateInternal(inflater, R.layout.frag_prompt_tones_08, null, false, component);
  }

  public static FragPromptTones08Binding bind(@NonNull View view) {
    // For a view already inflated from frag_prompt_tones_08. DataBindingUtil returns the binding
    // stored on the view if there is one, otherwise it creates one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPromptTones08Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragPromptTones08Binding)bind(component, view, R.layout.frag_prompt_tones_08);
  }
}
