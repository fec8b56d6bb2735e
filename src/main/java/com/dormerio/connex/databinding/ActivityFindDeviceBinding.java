/*
 * Holds typed references to the views of the activity_find_device layout: a bottom button, a
 * finding image, a title bar and a tips text view. The inflate overloads create the view tree, and
 * the bind overloads wrap one that was already inflated. Every overload ends in ViewDataBinding
 * with R.layout.activity_find_device; those without a component use DataBindingUtil's default. The
 * four view fields are final and are set once by the constructor.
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
import com.dormerio.lib_common.view.TitleBarView;

public abstract class ActivityFindDeviceBinding extends ViewDataBinding {
  /**
   * Button from the btnBottom id. No click handler is attached by the binding.
   */
  @NonNull
  public final Button btnBottom;

  /**
   * Image view from the ivFinding id; the binding sets no drawable or animation on it.
   */
  @NonNull
  public final ImageView ivFinding;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvTips;

  /**
   * Views are taken in the order btnBottom, ivFinding, titleBar, tvTips, and the implementing
   * class must supply them in exactly that order.
   */
  protected ActivityFindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBottom,
      ImageView ivFinding,
      TitleBarView titleBar,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottom = btnBottom;
    this.ivFinding = ivFinding;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, keeping root and
    // attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must be non-null, as LayoutInflater requires for attaching.
    return ViewDataBinding.<ActivityFindDeviceBinding>inflateInternal(inflater, R.layout.activity_find_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached.
    return ViewDataBinding.<ActivityFindDeviceBinding>inflateInternal(inflater, R.layout.activity_find_device, null, false, component);
  }

  public static ActivityFindDeviceBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_find_device, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast narrows the generic result to this type.
    return (ActivityFindDeviceBinding)bind(component, view, R.layout.activity_find_device);
  }
}
