/*
 * Gives typed, final references to the four views of the ac_step_count layout: a start image, the
 * title bar and two text views. An instance comes either from an inflate overload, which inflates
 * the layout and binds it, or from bind, which wraps a root view that is already inflated. Both
 * paths go through the data binding library, which builds the concrete subclass and passes the
 * views to the protected constructor.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class AcStepCountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores each view once. The subclass decides which mapped view goes to each parameter, so its
   * super call must keep this parameter order.
   */
  protected AcStepCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStart,
      TitleBarView titleBar,
      TextView tvSteps,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStart = ivStart;
    this.titleBar = titleBar;
    this.tvSteps = tvSteps;
    this.tvTips = tvTips;
  }

  @NonNull
  public static AcStepCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component. With attachToRoot false, root only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcStepCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcStepCountBinding>inflateInternal(inflater, R.layout.ac_step_count, root, attachToRoot, component);
  }

  @NonNull
  public static AcStepCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcStepCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<AcStepCountBinding>inflateInternal(inflater, R.layout.ac_step_count, null, false, component);
  }

  public static AcStepCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcStepCountBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcStepCountBinding)bind(component, view, R.layout.ac_step_count);
  }
}
