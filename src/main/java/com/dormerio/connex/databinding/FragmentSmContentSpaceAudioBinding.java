/*
 * Binding for fragment_sm_content_space_audio that exposes eleven views and one child binding,
 * layoutSwSpaceAudio, for the included include_sm_space_audiio_sw layout. Views inside that
 * include are reached through the child's own fields rather than through this class. The
 * constructor only stores what a subclass has already located. Every inflate and bind overload
 * forwards to the ViewDataBinding helpers with R.layout.fragment_sm_content_space_audio, and
 * overloads without a component use DataBindingUtil's default component.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;

public abstract class FragmentSmContentSpaceAudioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCalibrate;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout layoutCalibrateTips;

  @NonNull
  public final FrameLayout layoutModelView;

  /**
   * Typed as the included layout's binding, not as a view, so callers reach the include's views
   * through this object.
   */
  @NonNull
  public final IncludeSmSpaceAudiioSwBinding layoutSwSpaceAudio;

  @NonNull
  public final LinearLayout llSpaceAudioEq;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPitchValue;

  @NonNull
  public final TextView tvRollValue;

  @NonNull
  public final TextView tvSpaceAudioEqName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYawValue;

  /**
   * Views arrive in this parameter order, which differs from the slot order used to find them; a
   * subclass passes localFieldCount 1 so the child binding can be observed as local field 0.
   */
  protected FragmentSmContentSpaceAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCalibrate,
      ImageView ivLoading,
      LinearLayout layoutCalibrateTips,
      FrameLayout layoutModelView,
      IncludeSmSpaceAudiioSwBinding layoutSwSpaceAudio,
      LinearLayout llSpaceAudioEq,
      TextView tvContent,
      TextView tvPitchValue,
      TextView tvRollValue,
      TextView tvSpaceAudioEqName,
      TextView tvTitle,
      TextView tvYawValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCalibrate = btnCalibrate;
    this.ivLoading = ivLoading;
    this.layoutCalibrateTips = layoutCalibrateTips;
    this.layoutModelView = layoutModelView;
    this.layoutSwSpaceAudio = layoutSwSpaceAudio;
    this.llSpaceAudioEq = llSpaceAudioEq;
    this.tvContent = tvContent;
    this.tvPitchValue = tvPitchValue;
    this.tvRollValue = tvRollValue;
    this.tvSpaceAudioEqName = tvSpaceAudioEqName;
    this.tvTitle = tvTitle;
    this.tvYawValue = tvYawValue;
  }

  @NonNull
  public static FragmentSmContentSpaceAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params, and the caller adds the root
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmContentSpaceAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<FragmentSmContentSpaceAudioBinding>inflateInternal(inflater, R.layout.fragment_sm_content_space_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmContentSpaceAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmContentSpaceAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view stays detached.
    return ViewDataBinding.<FragmentSmContentSpaceAudioBinding>inflateInternal(inflater, R.layout.fragment_sm_content_space_audio, null, false, component);
  }

  public static FragmentSmContentSpaceAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmContentSpaceAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_sm_content_space_audio; the cast
    // assumes that layout.
    return (FragmentSmContentSpaceAudioBinding)bind(component, view, R.layout.fragment_sm_content_space_audio);
  }
}
