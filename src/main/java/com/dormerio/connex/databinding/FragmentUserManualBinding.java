/*
 * Holds typed references to the button, image, list and two text views of the fragment_user_manual
 * layout, and offers static factories that build them. Every inflate overload ends in
 * inflateInternal with that layout id. Every bind overload ends in the base class bind with the
 * same id. The overloads that take no component fill it from
 * DataBindingUtil.getDefaultComponent(). The constructor is protected, so callers get instances
 * only through these factories, which return a concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;

@SuppressWarnings("unchecked")
public abstract class FragmentUserManualBinding extends ViewDataBinding {
  @NonNull
  public final Button btnManual;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  protected FragmentUserManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnManual, ImageView ivProduct, RecyclerView rv, TextView tvContent, TextView tvTitle) {
    // The base class receives the binding component, the root view and the number of observed
    // local fields before the five views are stored; callers then read those views directly as
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManual = btnManual;
    this.ivProduct = ivProduct;
    this.rv = rv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentUserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both overloads inflate
    // the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserManualBinding>inflateInternal(inflater, R.layout.fragment_user_manual, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root stays detached until
    // the caller adds it somewhere.
    return ViewDataBinding.<FragmentUserManualBinding>inflateInternal(inflater, R.layout.fragment_user_manual, null, false, component);
  }

  public static FragmentUserManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind produced a binding for fragment_user_manual, because that
    // layout id is what it is given.
    return (FragmentUserManualBinding)bind(component, view, R.layout.fragment_user_manual);
  }
}
