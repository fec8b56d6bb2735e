/*
 * Declares the final view handles of the ac_schedule_power_off layout, two SwitchMaterial toggles,
 * a RecyclerView, a LinearLayout, two TextViews and the title bar, with static factories to create
 * or attach them. The inflate overloads route through inflateInternal with
 * R.layout.ac_schedule_power_off, the bind overloads through ViewDataBinding.bind, and in both
 * cases the class the library maps to that layout calls the protected constructor.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class AcSchedulePowerOffBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutNoAudioOff;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwitchMaterial sw;

  @NonNull
  public final SwitchMaterial sw1;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvNoAudioOff;

  @NonNull
  public final TextView tvSw;

  /**
   * Parameters are ordered as the fields are declared, alphabetically by name; a subclass must
   * pass the views in this exact order, since sw and sw1 share a type and a swap would still
   * compile.
   */
  protected AcSchedulePowerOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutNoAudioOff,
      RecyclerView rv,
      SwitchMaterial sw,
      SwitchMaterial sw1,
      TitleBarView titleBar,
      TextView tvNoAudioOff,
      TextView tvSw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoAudioOff = layoutNoAudioOff;
    this.rv = rv;
    this.sw = sw;
    this.sw1 = sw1;
    this.titleBar = titleBar;
    this.tvNoAudioOff = tvNoAudioOff;
    this.tvSw = tvSw;
  }

  @NonNull
  public static AcSchedulePowerOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSchedulePowerOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcSchedulePowerOffBinding>inflateInternal(inflater, R.layout.ac_schedule_power_off, root, attachToRoot, component);
  }

  @NonNull
  public static AcSchedulePowerOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSchedulePowerOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so attachment and container layout params are left to the caller.
    return ViewDataBinding.<AcSchedulePowerOffBinding>inflateInternal(inflater, R.layout.ac_schedule_power_off, null, false, component);
  }

  public static AcSchedulePowerOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSchedulePowerOffBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view rather than inflating one.
    return (AcSchedulePowerOffBinding)bind(component, view, R.layout.ac_schedule_power_off);
  }
}
