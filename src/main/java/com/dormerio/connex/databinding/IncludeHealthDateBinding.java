/*
 * Declares the typed view fields of the include_health_date layout, four shaped text views and
 * three plain views, and the static factories that return a concrete binding for it. Inflation
 * goes through inflateInternal, and wrapping an existing view goes through the base bind, both
 * keyed by R.layout.include_health_date. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), so each short overload behaves like its long form given
 * the default component.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.hjq.shape.view.ShapeTextView;

@SuppressWarnings("unchecked")
public abstract class IncludeHealthDateBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView tvTimeDay;

  @NonNull
  public final ShapeTextView tvTimeMonth;

  @NonNull
  public final ShapeTextView tvTimeWeek;

  @NonNull
  public final ShapeTextView tvTimeYear;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  protected IncludeHealthDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView tvTimeDay, ShapeTextView tvTimeMonth, ShapeTextView tvTimeWeek,
      ShapeTextView tvTimeYear, View v1, View v2, View v3) {
    // The four ShapeTextView parameters share one type, so the compiler cannot catch a swap. The
    // subclass passes them in exactly this order, and a reordering here would quietly bind the
    // wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTimeDay = tvTimeDay;
    this.tvTimeMonth = tvTimeMonth;
    this.tvTimeWeek = tvTimeWeek;
    this.tvTimeYear = tvTimeYear;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @NonNull
  public static IncludeHealthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHealthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the layout params for the inflated view and, when attachToRoot is
    // true, also receives it as a child.
    return ViewDataBinding.<IncludeHealthDateBinding>inflateInternal(inflater, R.layout.include_health_date, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHealthDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHealthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root stays detached.
    return ViewDataBinding.<IncludeHealthDateBinding>inflateInternal(inflater, R.layout.include_health_date, null, false, component);
  }

  public static IncludeHealthDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHealthDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and the include_health_date id to the base bind; the cast assumes the view
    // came from that layout.
    return (IncludeHealthDateBinding)bind(component, view, R.layout.include_health_date);
  }
}
