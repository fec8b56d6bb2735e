/*
 * Holds final references to the eight views of the ac_vol_guard_modify_pwd layout: a confirm
 * button, three text fields, three image views and the title bar. The inflate overloads inflate
 * that layout and bind it, and bind wraps a root inflated elsewhere. All of them reach the data
 * binding library, which constructs the concrete subclass and passes the views in. Nothing here
 * sets view content; the class only exposes the views.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class AcVolGuardModifyPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText ediNewPwd;

  @NonNull
  public final EditText ediNewPwdConfirm;

  @NonNull
  public final EditText ediOldPwd;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivHideNew;

  @NonNull
  public final ImageView ivHideNewConfirm;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Parameters are in alphabetical field order, and the subclass must pass views in this same
   * order. Swapping two EditText arguments would still compile but would bind the wrong fields.
   */
  protected AcVolGuardModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm,
      EditText ediNewPwd,
      EditText ediNewPwdConfirm,
      EditText ediOldPwd,
      ImageView ivHide,
      ImageView ivHideNew,
      ImageView ivHideNewConfirm,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ediNewPwd = ediNewPwd;
    this.ediNewPwdConfirm = ediNewPwdConfirm;
    this.ediOldPwd = ediOldPwd;
    this.ivHide = ivHide;
    this.ivHideNew = ivHideNew;
    this.ivHideNewConfirm = ivHideNewConfirm;
    this.titleBar = titleBar;
  }

  @NonNull
  public static AcVolGuardModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcVolGuardModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged. The non-deprecated forms supply the
    // default component.
    return ViewDataBinding.<AcVolGuardModifyPwdBinding>inflateInternal(inflater, R.layout.ac_vol_guard_modify_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static AcVolGuardModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcVolGuardModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller places the returned root.
    return ViewDataBinding.<AcVolGuardModifyPwdBinding>inflateInternal(inflater, R.layout.ac_vol_guard_modify_pwd, null, false, component);
  }

  public static AcVolGuardModifyPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcVolGuardModifyPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding of this type for this layout.
    return (AcVolGuardModifyPwdBinding)bind(component, view, R.layout.ac_vol_guard_modify_pwd);
  }
}
