/*
 * Wraps the sound effects screen's title bar and RecyclerView as typed fields, and provides the
 * factories that inflate R.layout.activity_sound_effects or attach to an existing root. The
 * inflate overloads go through ViewDataBinding.inflateInternal and the bind overloads through
 * ViewDataBinding.bind. Those without a component supply DataBindingUtil.getDefaultComponent().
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

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class ActivitySoundEffectsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSoundEffects;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * rvSoundEffects comes first here but sits in slot 2 of the layout, and titleBar in slot 1; a
   * subclass must keep that pairing.
   */
  protected ActivitySoundEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSoundEffects,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSoundEffects = rvSoundEffects;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySoundEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoundEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout joins root, but the binding still holds the layout's own
    // views.
    return ViewDataBinding.<ActivitySoundEffectsBinding>inflateInternal(inflater, R.layout.activity_sound_effects, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySoundEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the unparented root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoundEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent skips resolving layout params against a container.
    return ViewDataBinding.<ActivitySoundEffectsBinding>inflateInternal(inflater, R.layout.activity_sound_effects, null, false, component);
  }

  public static ActivitySoundEffectsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_sound_effects layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySoundEffectsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic binding from the base class.
    return (ActivitySoundEffectsBinding)bind(component, view, R.layout.activity_sound_effects);
  }
}
