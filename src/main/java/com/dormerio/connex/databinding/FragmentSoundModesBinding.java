/*
 * Binding for fragment_sound_modes that exposes two views, a RecyclerView and a ViewPager2, as
 * typed final fields. The constructor just stores views a subclass has located. The inflate and
 * bind overloads all forward to the ViewDataBinding helpers with R.layout.fragment_sound_modes.
 * Overloads without a component pass DataBindingUtil's default component, while those taking one
 * let a caller supply its own.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dormerio.connex.R;

public abstract class FragmentSoundModesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Stores views already found by a subclass; it does not look them up itself.
   */
  protected FragmentSoundModesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.vp2 = vp2;
  }

  @NonNull
  public static FragmentSoundModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params, and the caller must add the
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoundModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<FragmentSoundModesBinding>inflateInternal(inflater, R.layout.fragment_sound_modes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSoundModesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoundModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no container layout params and stays detached.
    return ViewDataBinding.<FragmentSoundModesBinding>inflateInternal(inflater, R.layout.fragment_sound_modes, null, false, component);
  }

  public static FragmentSoundModesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoundModesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_sound_modes; the cast assumes that
    // layout.
    return (FragmentSoundModesBinding)bind(component, view, R.layout.fragment_sound_modes);
  }
}
