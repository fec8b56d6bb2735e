/*
 * Typed access point for the fragment_intelligent_light layout, holding two RecyclerViews, rv1 and
 * rv2, and the TextView tv2 as final fields assigned in the constructor. Callers either inflate
 * the layout through one of the four inflate overloads or attach to an existing view through bind,
 * and all of these end in the library with R.layout.fragment_intelligent_light. The non-deprecated
 * overloads only add DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class FragmentIntelligentLightBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tv2;

  /**
   * The subclass passes rv1 from slot 1, rv2 from slot 3 and tv2 from slot 2, so the two
   * RecyclerViews can be told apart only by position here.
   */
  protected FragmentIntelligentLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv1,
      RecyclerView rv2,
      TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tv2 = tv2;
  }

  @NonNull
  public static FragmentIntelligentLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntelligentLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntelligentLightBinding>inflateInternal(inflater, R.layout.fragment_intelligent_light, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntelligentLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntelligentLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root view is returned unattached.
    return ViewDataBinding.<FragmentIntelligentLightBinding>inflateInternal(inflater, R.layout.fragment_intelligent_light, null, false, component);
  }

  public static FragmentIntelligentLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntelligentLightBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIntelligentLightBinding)bind(component, view, R.layout.fragment_intelligent_light);
  }
}
