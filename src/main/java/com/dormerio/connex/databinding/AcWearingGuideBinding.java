/*
 * Holds final references to a confirm text view, a RecyclerView and the title bar of the
 * ac_wearing_guide layout. The inflate overloads create the views from that layout and bind them,
 * while bind wraps a root that was inflated earlier. In both cases the data binding library builds
 * the concrete subclass and passes the views to the protected constructor.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class AcWearingGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The subclass passes views in this alphabetical field order, so it must change whenever this
   * order changes.
   */
  protected AcWearingGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmTv,
      RecyclerView rcView,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmTv = confirmTv;
    this.rcView = rcView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static AcWearingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcWearingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the caller's component to inflateInternal. The non-deprecated overloads use the
    // default component.
    return ViewDataBinding.<AcWearingGuideBinding>inflateInternal(inflater, R.layout.ac_wearing_guide, root, attachToRoot, component);
  }

  @NonNull
  public static AcWearingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcWearingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false.
    return ViewDataBinding.<AcWearingGuideBinding>inflateInternal(inflater, R.layout.ac_wearing_guide, null, false, component);
  }

  public static AcWearingGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcWearingGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding of this type for R.layout.ac_wearing_guide.
    return (AcWearingGuideBinding)bind(component, view, R.layout.ac_wearing_guide);
  }
}
