/*
 * Holds typed references to the stereo pairing setup layout: two channel images with matching
 * labels, the LinearLayout that groups the images, a RecyclerView, a tips label and the title bar.
 * Its static factories inflate R.layout.activity_stereo_pairing_setup through
 * ViewDataBinding.inflateInternal, or wrap an already inflated root through ViewDataBinding.bind.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class ActivityStereoPairingSetupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAudioChannelSetupFirst;

  @NonNull
  public final ImageView ivAudioChannelSetupSecond;

  @NonNull
  public final LinearLayout llChannelSetupPic;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAudioChannelSetupFirst;

  @NonNull
  public final TextView tvAudioChannelSetupSecond;

  @NonNull
  public final TextView tvTips;

  /**
   * Eight views in alphabetical field order. Their layout slots are 3, 5, 2, 7, 1, 4, 6 and 8 in
   * this argument order, so swapping two arguments of the same type would compile but bind the
   * wrong view.
   */
  protected ActivityStereoPairingSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAudioChannelSetupFirst,
      ImageView ivAudioChannelSetupSecond,
      LinearLayout llChannelSetupPic,
      RecyclerView rv,
      TitleBarView titleBar,
      TextView tvAudioChannelSetupFirst,
      TextView tvAudioChannelSetupSecond,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudioChannelSetupFirst = ivAudioChannelSetupFirst;
    this.ivAudioChannelSetupSecond = ivAudioChannelSetupSecond;
    this.llChannelSetupPic = llChannelSetupPic;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvAudioChannelSetupFirst = tvAudioChannelSetupFirst;
    this.tvAudioChannelSetupSecond = tvAudioChannelSetupSecond;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityStereoPairingSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStereoPairingSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding refers to the layout's views even when they are attached to root.
    return ViewDataBinding.<ActivityStereoPairingSetupBinding>inflateInternal(inflater, R.layout.activity_stereo_pairing_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStereoPairingSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStereoPairingSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout_* attributes are not applied against a container.
    return ViewDataBinding.<ActivityStereoPairingSetupBinding>inflateInternal(inflater, R.layout.activity_stereo_pairing_setup, null, false, component);
  }

  public static ActivityStereoPairingSetupBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_stereo_pairing_setup layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStereoPairingSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base class result to this type.
    return (ActivityStereoPairingSetupBinding)bind(component, view, R.layout.activity_stereo_pairing_setup);
  }
}
