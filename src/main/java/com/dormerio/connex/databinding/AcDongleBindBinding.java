/*
 * Ties the ac_dongle_bind layout to its two views through the data binding library. The static
 * inflate and bind methods obtain the binding by layout id, and the protected constructor fills
 * the two final fields.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

/**
 * Holds the views of ac_dongle_bind: the title bar and the switch that binds the dongle.
 */
public abstract class AcDongleBindBinding extends ViewDataBinding {
  /**
   * The switch that the screen reads and sets; it is final and never null after construction.
   */
  @NonNull
  public final SwitchCompat swCheck;

  /**
   * The screen's title bar, set once in the constructor.
   */
  @NonNull
  public final TitleBarView titleBar;

  /**
   * The subclass passes swCheck and then titleBar, in alphabetical order.
   */
  protected AcDongleBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat swCheck, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swCheck = swCheck;
    this.titleBar = titleBar;
  }

  /**
   * Uses the default component. Pass root to resolve the layout params and attachToRoot to add the
   * view to root at once.
   */
  @NonNull
  public static AcDongleBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcDongleBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ac_dongle_bind and returns the binding the library builds
    // for it.
    return ViewDataBinding.<AcDongleBindBinding>inflateInternal(inflater, R.layout.ac_dongle_bind, root, attachToRoot, component);
  }

  @NonNull
  public static AcDongleBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcDongleBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML layout params are left unresolved until the view is placed
    // in a container.
    return ViewDataBinding.<AcDongleBindBinding>inflateInternal(inflater, R.layout.ac_dongle_bind, null, false, component);
  }

  /**
   * The view must come from ac_dongle_bind, because the library picks the binding class by layout
   * id.
   */
  public static AcDongleBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcDongleBindBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcDongleBindBinding)bind(component, view, R.layout.ac_dongle_bind);
  }
}
