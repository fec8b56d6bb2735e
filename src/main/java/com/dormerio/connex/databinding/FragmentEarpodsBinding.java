/*
 * Typed holder for the fragment_earpods layout that exposes the ImageView ivProduct and the
 * RecyclerView rv as final fields filled by the constructor. The static inflate overloads inflate
 * R.layout.fragment_earpods and bind it in one step, while the bind overloads attach a binding to
 * a view already inflated from that layout. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which pass it to the
 * library.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;

public abstract class FragmentEarpodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RecyclerView rv;

  protected FragmentEarpodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProduct,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
    this.rv = rv;
  }

  @NonNull
  public static FragmentEarpodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true adds the inflated view to root, while
    // false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarpodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEarpodsBinding>inflateInternal(inflater, R.layout.fragment_earpods, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarpodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarpodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEarpodsBinding>inflateInternal(inflater, R.layout.fragment_earpods, null, false, component);
  }

  public static FragmentEarpodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarpodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is a fragment_earpods root.
    return (FragmentEarpodsBinding)bind(component, view, R.layout.fragment_earpods);
  }
}
