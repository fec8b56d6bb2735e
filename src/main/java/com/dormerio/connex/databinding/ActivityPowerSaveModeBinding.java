/*
 * Holds typed references to the switch, title bar and note text of the power save mode layout, and
 * provides the factories that create it or attach to it. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.activity_power_save_mode, and the bind overloads
 * call ViewDataBinding.bind with the same id. Each short form fills in
 * DataBindingUtil.getDefaultComponent() as the component.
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

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ActivityPowerSaveModeBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial sw;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvNote;

  /**
   * The parameters are sw, titleBar, tvNote, but their layout slots are 2, 1 and 3. A subclass
   * must keep that pairing, or a view is cast to the wrong type.
   */
  protected ActivityPowerSaveModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial sw,
      TitleBarView titleBar,
      TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sw = sw;
    this.titleBar = titleBar;
    this.tvNote = tvNote;
  }

  @NonNull
  public static ActivityPowerSaveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerSaveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding wraps the layout's own views whether or not it is attached to root.
    return ViewDataBinding.<ActivityPowerSaveModeBinding>inflateInternal(inflater, R.layout.activity_power_save_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPowerSaveModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the caller must place getRoot() in the view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerSaveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no layout params come from a container.
    return ViewDataBinding.<ActivityPowerSaveModeBinding>inflateInternal(inflater, R.layout.activity_power_save_mode, null, false, component);
  }

  public static ActivityPowerSaveModeBinding bind(@NonNull View view) {
    // The view must already be the root of an activity_power_save_mode layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPowerSaveModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base class result to this binding type.
    return (ActivityPowerSaveModeBinding)bind(component, view, R.layout.activity_power_save_mode);
  }
}
