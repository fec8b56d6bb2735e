/*
 * Exposes the views of the firmware-upgrade screen as typed fields: two buttons, a device image,
 * three warning icon and text pairs, a progress bar and text, a content text, and the title bar.
 * The inflate and bind factories resolve R.layout.activity_ota through ViewDataBinding. Overloads
 * without a component forward to the deprecated ones with DataBindingUtil's default component.
 * ActivityOtaBindingImpl supplies the views through the protected constructor.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class ActivityOtaBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ImageView ivDevice;

  /**
   * ivWarn0 to ivWarn2 are separate fields rather than an array, so code that handles every
   * warning row must name each one.
   */
  @NonNull
  public final ImageView ivWarn0;

  @NonNull
  public final ImageView ivWarn1;

  @NonNull
  public final ImageView ivWarn2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvWarn0;

  @NonNull
  public final TextView tvWarn1;

  @NonNull
  public final TextView tvWarn2;

  /**
   * The 13 view parameters follow field declaration order and are passed positionally by the
   * subclass, so reordering them here alone would mismatch views and types.
   */
  protected ActivityOtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnUpgrade,
      ImageView ivDevice,
      ImageView ivWarn0,
      ImageView ivWarn1,
      ImageView ivWarn2,
      ProgressBar progressBar,
      TitleBarView titleBar,
      TextView tvContent,
      TextView tvProgress,
      TextView tvWarn0,
      TextView tvWarn1,
      TextView tvWarn2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnUpgrade = btnUpgrade;
    this.ivDevice = ivDevice;
    this.ivWarn0 = ivWarn0;
    this.ivWarn1 = ivWarn1;
    this.ivWarn2 = ivWarn2;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvWarn0 = tvWarn0;
    this.tvWarn1 = tvWarn1;
    this.tvWarn2 = tvWarn2;
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives layout params; the view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_ota and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<ActivityOtaBinding>inflateInternal(inflater, R.layout.activity_ota, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view without parent layout params.
    return ViewDataBinding.<ActivityOtaBinding>inflateInternal(inflater, R.layout.activity_ota, null, false, component);
  }

  public static ActivityOtaBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_ota.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtaBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this type.
    return (ActivityOtaBinding)bind(component, view, R.layout.activity_ota);
  }
}
