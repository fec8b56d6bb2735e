/*
 * Declares the typed views of the include_sm_space_audiio_sw layout, a button, a ShapeLinearLayout
 * and two ShapeTextViews, and static factories that produce a binding for it. Every inflate path
 * ends in inflateInternal with R.layout.include_sm_space_audiio_sw, and every bind path ends in
 * the base bind with the same id. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used, so short and long overloads agree in the default
 * case.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

@SuppressWarnings("unchecked")
public abstract class IncludeSmSpaceAudiioSwBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCalibrateMenu2;

  @NonNull
  public final ShapeLinearLayout llM2;

  @NonNull
  public final ShapeTextView tvM2Left;

  @NonNull
  public final ShapeTextView tvM2Right;

  protected IncludeSmSpaceAudiioSwBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCalibrateMenu2, ShapeLinearLayout llM2,
      ShapeTextView tvM2Left, ShapeTextView tvM2Right) {
    // The base class gets the component, root and observed-field count before the views are
    // stored. tvM2Left and tvM2Right share a type, so a subclass passing them in swapped order
    // would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCalibrateMenu2 = btnCalibrateMenu2;
    this.llM2 = llM2;
    this.tvM2Left = tvM2Left;
    this.tvM2Right = tvM2Right;
  }

  @NonNull
  public static IncludeSmSpaceAudiioSwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSmSpaceAudiioSwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the inflated view's layout params and, with attachToRoot true, also
    // becomes its parent.
    return ViewDataBinding.<IncludeSmSpaceAudiioSwBinding>inflateInternal(inflater, R.layout.include_sm_space_audiio_sw, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSmSpaceAudiioSwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSmSpaceAudiioSwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<IncludeSmSpaceAudiioSwBinding>inflateInternal(inflater, R.layout.include_sm_space_audiio_sw, null, false, component);
  }

  public static IncludeSmSpaceAudiioSwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSmSpaceAudiioSwBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from include_sm_space_audiio_sw, the layout
    // id passed here.
    return (IncludeSmSpaceAudiioSwBinding)bind(component, view, R.layout.include_sm_space_audiio_sw);
  }
}
