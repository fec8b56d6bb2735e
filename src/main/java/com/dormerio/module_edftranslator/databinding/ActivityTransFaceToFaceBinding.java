/*
 * Holds typed references to the views of activity_trans_face_to_face, and provides factories that
 * inflate that layout or wrap an existing view from it. The layout pairs two SmartRefreshLayout
 * containers with two chat RecyclerViews, and each list has a speaker row with an icon and a
 * label. ActivityTransFaceToFaceBindingImpl finds each view and passes it to the protected
 * constructor, which stores it in a final field.
 */
package com.dormerio.module_edftranslator.databinding;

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

import com.dormerio.module_edftranslator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTransFaceToFaceBinding extends ViewDataBinding {
  /**
   * Each field is set once, in the constructor. The fields are sorted by name, and the constructor
   * parameters follow that same order.
   */
  @NonNull
  public final ImageView ivChangeMonitor;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSpeakerSource;

  @NonNull
  public final ImageView ivSpeakerTarget;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout llSpeaker1;

  @NonNull
  public final LinearLayout llSpeaker2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout2;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final RecyclerView rvChatList2;

  @NonNull
  public final TextView tvSpeakerSource;

  @NonNull
  public final TextView tvSpeakerTarget;

  /**
   * Parameter order must match the field order: both refresh layouts, and both RecyclerViews,
   * share a type, so swapping them would compile but bind the wrong view.
   */
  protected ActivityTransFaceToFaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChangeMonitor, ImageView ivClose, ImageView ivSpeakerSource,
      ImageView ivSpeakerTarget, LinearLayout layout_2, LinearLayout llSpeaker1,
      LinearLayout llSpeaker2, SmartRefreshLayout refreshLayout,
      SmartRefreshLayout refreshLayout2, RecyclerView rvChatList, RecyclerView rvChatList2,
      TextView tvSpeakerSource, TextView tvSpeakerTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChangeMonitor = ivChangeMonitor;
    this.ivClose = ivClose;
    this.ivSpeakerSource = ivSpeakerSource;
    this.ivSpeakerTarget = ivSpeakerTarget;
    this.layout_2 = layout_2;
    this.llSpeaker1 = llSpeaker1;
    this.llSpeaker2 = llSpeaker2;
    this.refreshLayout = refreshLayout;
    this.refreshLayout2 = refreshLayout2;
    this.rvChatList = rvChatList;
    this.rvChatList2 = rvChatList2;
    this.tvSpeakerSource = tvSpeakerSource;
    this.tvSpeakerTarget = tvSpeakerTarget;
  }

  /**
   * Inflates with the default component. When attachToRoot is true the new tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityTransFaceToFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload. inflateInternal inflates activity_trans_face_to_face and returns
   * its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityTransFaceToFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransFaceToFaceBinding>inflateInternal(inflater, R.layout.activity_trans_face_to_face, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout parameters apply.
   */
  @NonNull
  public static ActivityTransFaceToFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransFaceToFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransFaceToFaceBinding>inflateInternal(inflater, R.layout.activity_trans_face_to_face, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_trans_face_to_face, using the
   * default component.
   */
  public static ActivityTransFaceToFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransFaceToFaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base class's bind returns the general ViewDataBinding type.
    return (ActivityTransFaceToFaceBinding)bind(component, view, R.layout.activity_trans_face_to_face);
  }
}
