/*
 * Holds typed references to every view in the login layout. Callers get an instance through the
 * inflate or bind factories, which all resolve through ViewDataBinding with
 * R.layout.activity_login. ActivityLoginBindingImpl then fills the final fields from the views
 * that data binding mapped. The overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads that take one, so every path shares
 * one inflation call. Fields are set once in the constructor and never reassigned.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

/**
 * Abstract because the concrete subclass finds the views and passes them into the protected
 * constructor; this type only exposes them.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText ediAccount;

  @NonNull
  public final EditText ediPwd;

  @NonNull
  public final EditText ediPwdConfirm;

  @NonNull
  public final EditText ediSMSCode;

  @NonNull
  public final ImageView ivAuthorize;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivEmailCode;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivHideConfirm;

  @NonNull
  public final LinearLayout layoutLLAuthorize;

  @NonNull
  public final LinearLayout layoutLLMenu;

  @NonNull
  public final LinearLayout layoutLLOthers;

  @NonNull
  public final LinearLayout layoutLLOthersIv;

  @NonNull
  public final LinearLayout layoutLLSmsCode;

  @NonNull
  public final View linePwd;

  @NonNull
  public final View linePwdConfirm;

  @NonNull
  public final View lineSMS;

  @NonNull
  public final LinearLayout lllayoutPwd;

  @NonNull
  public final LinearLayout lllayoutPwdConfirm;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvReadAgree;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters match the fields one to one in declaration order, and the subclass passes them
   * positionally, so changing this order without changing the subclass's casts would store views
   * in the wrong fields. _localFieldCount is the number of observed fields handed to
   * ViewDataBinding; the subclass passes 0.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin,
      EditText ediAccount,
      EditText ediPwd,
      EditText ediPwdConfirm,
      EditText ediSMSCode,
      ImageView ivAuthorize,
      ImageView ivEmail,
      ImageView ivEmailCode,
      ImageView ivGoogle,
      ImageView ivHide,
      ImageView ivHideConfirm,
      LinearLayout layoutLLAuthorize,
      LinearLayout layoutLLMenu,
      LinearLayout layoutLLOthers,
      LinearLayout layoutLLOthersIv,
      LinearLayout layoutLLSmsCode,
      View linePwd,
      View linePwdConfirm,
      View lineSMS,
      LinearLayout lllayoutPwd,
      LinearLayout lllayoutPwdConfirm,
      TitleBarView titleBar,
      TextView tvForgetPwd,
      TextView tvGetCode,
      TextView tvReadAgree,
      TextView tvRegister,
      TextView tvTitle) {
    // Java requires the superclass call first, so the fields are assigned only after
    // ViewDataBinding has taken the root view and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.ediAccount = ediAccount;
    this.ediPwd = ediPwd;
    this.ediPwdConfirm = ediPwdConfirm;
    this.ediSMSCode = ediSMSCode;
    this.ivAuthorize = ivAuthorize;
    this.ivEmail = ivEmail;
    this.ivEmailCode = ivEmailCode;
    this.ivGoogle = ivGoogle;
    this.ivHide = ivHide;
    this.ivHideConfirm = ivHideConfirm;
    this.layoutLLAuthorize = layoutLLAuthorize;
    this.layoutLLMenu = layoutLLMenu;
    this.layoutLLOthers = layoutLLOthers;
    this.layoutLLOthersIv = layoutLLOthersIv;
    this.layoutLLSmsCode = layoutLLSmsCode;
    this.linePwd = linePwd;
    this.linePwdConfirm = linePwdConfirm;
    this.lineSMS = lineSMS;
    this.lllayoutPwd = lllayoutPwd;
    this.lllayoutPwdConfirm = lllayoutPwdConfirm;
    this.titleBar = titleBar;
    this.tvForgetPwd = tvForgetPwd;
    this.tvGetCode = tvGetCode;
    this.tvReadAgree = tvReadAgree;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout params for the inflated view; the view is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login and returns the binding for it, cast to
    // this type by the explicit type argument.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so it ends at the null-root path below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated view gets no parent layout params and is
    // not attached anywhere; the caller must add it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; the view is expected to be the root of
    // activity_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the layout id, so the cast narrows it to
    // this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
