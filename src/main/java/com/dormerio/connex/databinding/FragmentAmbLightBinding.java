/*
 * Holds typed references to the widgets of R.layout.fragment_amb_light: the honeycomb colour view,
 * three switch rows (each a container, a label and a SwitchMaterial), rate and brightness rows
 * (each a container, a label and a seek bar), and two RecyclerViews. The protected constructor
 * stores each widget once in a final field, and a concrete subclass supplies the widgets. The
 * inflate overloads build a binding by inflating the layout, and the bind overloads wrap a view
 * already inflated from it. All of them end in ViewDataBinding's inflateInternal or bind with the
 * same layout id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;
import com.dormerio.connex.view.device.ambientLight.HoneycombColorView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Abstract, so only a subclass that has already located the views can build it; every field is
 * final, so each reference stays fixed for the life of the binding.
 */
public abstract class FragmentAmbLightBinding extends ViewDataBinding {
  @NonNull
  public final HoneycombColorView honeyColorView;

  @NonNull
  public final LinearLayout llBrightness;

  @NonNull
  public final LinearLayout llEmergencySw;

  @NonNull
  public final LinearLayout llFwdSw;

  @NonNull
  public final LinearLayout llRate;

  /**
   * Inner container of the layout; the scrolling root above it has no field here and is reached
   * through getRoot().
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final LinearLayout llSwGeneral;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvFixedColorSelect;

  @NonNull
  public final AppCompatSeekBar sbBrightness;

  @NonNull
  public final AppCompatSeekBar sbRate;

  @NonNull
  public final SwitchMaterial swEmergency;

  @NonNull
  public final SwitchMaterial swFwd;

  @NonNull
  public final SwitchMaterial swGeneral;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvEmergencyState;

  @NonNull
  public final TextView tvFwdState;

  @NonNull
  public final TextView tvLightRate;

  @NonNull
  public final TextView tvSwGeneral;

  protected FragmentAmbLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HoneycombColorView honeyColorView, LinearLayout llBrightness, LinearLayout llEmergencySw,
      LinearLayout llFwdSw, LinearLayout llRate, LinearLayoutCompat llRoot,
      LinearLayout llSwGeneral, RecyclerView rv, RecyclerView rvFixedColorSelect,
      AppCompatSeekBar sbBrightness, AppCompatSeekBar sbRate, SwitchMaterial swEmergency,
      SwitchMaterial swFwd, SwitchMaterial swGeneral, TextView tvBrightness,
      TextView tvEmergencyState, TextView tvFwdState, TextView tvLightRate, TextView tvSwGeneral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.honeyColorView = honeyColorView;
    this.llBrightness = llBrightness;
    this.llEmergencySw = llEmergencySw;
    this.llFwdSw = llFwdSw;
    this.llRate = llRate;
    this.llRoot = llRoot;
    this.llSwGeneral = llSwGeneral;
    this.rv = rv;
    this.rvFixedColorSelect = rvFixedColorSelect;
    this.sbBrightness = sbBrightness;
    this.sbRate = sbRate;
    this.swEmergency = swEmergency;
    this.swFwd = swFwd;
    this.swGeneral = swGeneral;
    this.tvBrightness = tvBrightness;
    this.tvEmergencyState = tvEmergencyState;
    this.tvFwdState = tvFwdState;
    this.tvLightRate = tvLightRate;
    this.tvSwGeneral = tvSwGeneral;
  }

  @NonNull
  public static FragmentAmbLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one; with attachToRoot
    // true the inflated view is also added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmbLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAmbLightBinding>inflateInternal(inflater, R.layout.fragment_amb_light, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmbLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload below with a null parent and attachToRoot false, so the view comes back
    // detached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmbLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAmbLightBinding>inflateInternal(inflater, R.layout.fragment_amb_light, null, false, component);
  }

  public static FragmentAmbLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAmbLightBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind resolves the binding registered for the fragment_amb_light id and returns
    // it as the base ViewDataBinding type, hence the cast.
    return (FragmentAmbLightBinding)bind(component, view, R.layout.fragment_amb_light);
  }
}
