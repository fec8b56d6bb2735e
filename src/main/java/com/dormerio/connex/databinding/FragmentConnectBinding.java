/*
 * Holds typed references to the widgets of R.layout.fragment_connect: a button, three images and a
 * text view, each stored once by the protected constructor. The inflate overloads inflate that
 * layout, and the bind overloads wrap a view already inflated from it. Each ends in
 * ViewDataBinding's inflateInternal or bind with the fragment_connect id; the forms without a
 * component fill in DataBindingUtil's default one.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;

public abstract class FragmentConnectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBottom;

  @NonNull
  public final ImageView ivFinding;

  @NonNull
  public final ImageView ivTopEnd;

  @NonNull
  public final ImageView ivTopStart;

  @NonNull
  public final TextView tvBottom;

  /**
   * The subclass supplies each widget from its slot lookup; nothing is null-checked here.
   */
  protected FragmentConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBottom, ImageView ivFinding, ImageView ivTopEnd, ImageView ivTopStart,
      TextView tvBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottom = btnBottom;
    this.ivFinding = ivFinding;
    this.ivTopEnd = ivTopEnd;
    this.ivTopStart = ivTopStart;
    this.tvBottom = tvBottom;
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload gives the same result as the deprecated one
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectBinding>inflateInternal(inflater, R.layout.fragment_connect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached, for the caller to add.
    return ViewDataBinding.<FragmentConnectBinding>inflateInternal(inflater, R.layout.fragment_connect, null, false, component);
  }

  public static FragmentConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the library's bind returns the base ViewDataBinding type.
    return (FragmentConnectBinding)bind(component, view, R.layout.fragment_connect);
  }
}
