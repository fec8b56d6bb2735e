/*
 * Declares the typed view handles for the ac_personal_account layout and the static ways to obtain
 * them. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * every bind overload in ViewDataBinding.bind, so the binding class the library maps to the layout
 * fills the four final fields through the protected constructor.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class AcPersonalAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAccount;

  protected AcPersonalAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn1,
      Button btn2,
      TitleBarView titleBar,
      TextView tvAccount) {
    // The four views are assigned after the base constructor returns and, being final, never
    // change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.titleBar = titleBar;
    this.tvAccount = tvAccount;
  }

  @NonNull
  public static AcPersonalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPersonalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcPersonalAccountBinding>inflateInternal(inflater, R.layout.ac_personal_account, root, attachToRoot, component);
  }

  @NonNull
  public static AcPersonalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPersonalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached and without layout params from a
    // container.
    return ViewDataBinding.<AcPersonalAccountBinding>inflateInternal(inflater, R.layout.ac_personal_account, null, false, component);
  }

  public static AcPersonalAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcPersonalAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view instead of inflating a new one, looking up the binding
    // registered for this layout id.
    return (AcPersonalAccountBinding)bind(component, view, R.layout.ac_personal_account);
  }
}
