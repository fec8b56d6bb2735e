/*
 * Exposes final references to four views of ac_vol_guard_pwd_setting: two row layouts, a switch
 * and the title bar. Instances come from the inflate overloads, which inflate and bind the layout,
 * or from bind, which wraps a root that is already inflated. The data binding library builds the
 * concrete subclass and passes the views to the protected constructor.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class AcVolGuardPwdSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChangePwd;

  @NonNull
  public final LinearLayout llForgetPwd;

  @NonNull
  public final SwitchMaterial sw;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The order is alphabetical by field name, and the subclass's super call depends on that order.
   */
  protected AcVolGuardPwdSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llChangePwd,
      LinearLayout llForgetPwd,
      SwitchMaterial sw,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChangePwd = llChangePwd;
    this.llForgetPwd = llForgetPwd;
    this.sw = sw;
    this.titleBar = titleBar;
  }

  @NonNull
  public static AcVolGuardPwdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. If attachToRoot is false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcVolGuardPwdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcVolGuardPwdSettingBinding>inflateInternal(inflater, R.layout.ac_vol_guard_pwd_setting, root, attachToRoot, component);
  }

  @NonNull
  public static AcVolGuardPwdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcVolGuardPwdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<AcVolGuardPwdSettingBinding>inflateInternal(inflater, R.layout.ac_vol_guard_pwd_setting, null, false, component);
  }

  public static AcVolGuardPwdSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcVolGuardPwdSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding of this type for
    // R.layout.ac_vol_guard_pwd_setting.
    return (AcVolGuardPwdSettingBinding)bind(component, view, R.layout.ac_vol_guard_pwd_setting);
  }
}
