/*
 * Exposes the views of the personal info layout as typed public fields and offers static factories
 * that either inflate that layout or attach to a root that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, always with R.layout.activity_personal_info. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 * ActivityPersonalInfoBindingImpl supplies the actual view references through the protected
 * constructor.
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

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutLLAccount;

  @NonNull
  public final LinearLayout layoutLLAvatar;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAboutYou;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNickName;

  /**
   * Views arrive in alphabetical order of field name, not layout order, so a subclass must pass
   * each cast view in exactly this position. _localFieldCount tells the base class how many
   * observable fields to track listeners for.
   */
  protected ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivAvatar,
      LinearLayout layoutLLAccount,
      LinearLayout layoutLLAvatar,
      TitleBarView titleBar,
      TextView tvAboutYou,
      TextView tvAccount,
      TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.layoutLLAccount = layoutLLAccount;
    this.layoutLLAvatar = layoutLLAvatar;
    this.titleBar = titleBar;
    this.tvAboutYou = tvAboutYou;
    this.tvAccount = tvAccount;
    this.tvNickName = tvNickName;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
    // unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root, but the returned binding still refers to
    // the layout's own views, not to root.
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, like the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout root's layout_* attributes are not resolved against a
    // container and the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
  }

  public static ActivityPersonalInfoBinding bind(@NonNull View view) {
    // The view must be the root of an activity_personal_info layout that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this type.
    return (ActivityPersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
  }
}
