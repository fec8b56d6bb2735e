/*
 * Gives typed access to the camera preview surface, the scan overlay layout and the title bar of
 * the scan code screen, plus factories that create the layout or attach to it. Every inflate path
 * reaches ViewDataBinding.inflateInternal with R.layout.activity_scan_code, and every bind path
 * reaches ViewDataBinding.bind. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;
import com.google.zxing.client.android.AutoScanLayout;

public abstract class ActivityScanCodeBinding extends ViewDataBinding {
  @NonNull
  public final AutoScanLayout autoScannerView;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Arguments follow field-name order (autoScannerView, previewView, titleBar), while the layout
   * slots are 2, 1 and 3. A subclass must keep that mapping.
   */
  protected ActivityScanCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoScanLayout autoScannerView,
      SurfaceView previewView,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoScannerView = autoScannerView;
    this.previewView = previewView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root does not change which views the binding holds.
    return ViewDataBinding.<ActivityScanCodeBinding>inflateInternal(inflater, R.layout.activity_scan_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form leaves the view unattached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout root's layout_* attributes are not applied against a
    // container.
    return ViewDataBinding.<ActivityScanCodeBinding>inflateInternal(inflater, R.layout.activity_scan_code, null, false, component);
  }

  public static ActivityScanCodeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_scan_code layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base method.
    return (ActivityScanCodeBinding)bind(component, view, R.layout.activity_scan_code);
  }
}
