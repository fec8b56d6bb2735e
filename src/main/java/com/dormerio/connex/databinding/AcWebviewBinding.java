/*
 * Holds typed references to the views of the ac_webview layout: a title bar and a web view. The
 * static inflate overloads build a new view tree, and the bind overloads attach to a tree that
 * already exists. Every route resolves a concrete instance through ViewDataBinding using
 * R.layout.ac_webview. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class AcWebviewBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final WebView webView;

  /**
   * Subclasses pass in views already found in the tree. The argument order here must match the
   * order the implementing class passes them, because both views are only checked by their cast
   * type.
   */
  protected AcWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public static AcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, the parent is used only for layout
    // parameters and the returned root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcWebviewBinding>inflateInternal(inflater, R.layout.ac_webview, root, attachToRoot, component);
  }

  @NonNull
  public static AcWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root is detached, and the caller must place it in
    // a hierarchy, for example with setContentView.
    return ViewDataBinding.<AcWebviewBinding>inflateInternal(inflater, R.layout.ac_webview, null, false, component);
  }

  public static AcWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from ac_webview; the layout id tells ViewDataBinding which binding
    // class to build for it.
    return (AcWebviewBinding)bind(component, view, R.layout.ac_webview);
  }
}
