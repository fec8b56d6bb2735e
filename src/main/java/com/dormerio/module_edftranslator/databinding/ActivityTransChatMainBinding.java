/*
 * Holds typed references to the views of the activity_trans_chat_main layout, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * fills in the default binding component if none is given, then hands off to ViewDataBinding,
 * which returns a binding of this type. ActivityTransChatMainBindingImpl finds each view and
 * passes it to the protected constructor, which stores it in a final field.
 */
package com.dormerio.module_edftranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.module_edftranslator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTransChatMainBinding extends ViewDataBinding {
  /**
   * Each field is assigned once, in the constructor, from the parameter with the same name. The
   * fields are sorted by name, and the constructor's parameters follow that same order.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSpeakerSource;

  @NonNull
  public final ImageView ivSpeakerTarget;

  @NonNull
  public final LinearLayout llFaceToFace;

  @NonNull
  public final LinearLayout llSideBySide;

  @NonNull
  public final LinearLayout llSpeaker1;

  @NonNull
  public final LinearLayout llSpeaker2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSpeaker1;

  @NonNull
  public final RelativeLayout rlSpeaker2;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final TextView tvFaceToFace;

  @NonNull
  public final TextView tvSpeakerSource;

  @NonNull
  public final TextView tvSpeakerTarget;

  /**
   * Several parameters share a type, so passing views in the wrong order would still compile but
   * would bind the wrong view. _localFieldCount tells the base class how many observable objects
   * to watch.
   */
  protected ActivityTransChatMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivChange, ImageView ivSetting, ImageView ivSpeakerSource,
      ImageView ivSpeakerTarget, LinearLayout llFaceToFace, LinearLayout llSideBySide,
      LinearLayout llSpeaker1, LinearLayout llSpeaker2, SmartRefreshLayout refreshLayout,
      RelativeLayout rlSpeaker1, RelativeLayout rlSpeaker2, RecyclerView rvChatList,
      TextView tvFaceToFace, TextView tvSpeakerSource, TextView tvSpeakerTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivChange = ivChange;
    this.ivSetting = ivSetting;
    this.ivSpeakerSource = ivSpeakerSource;
    this.ivSpeakerTarget = ivSpeakerTarget;
    this.llFaceToFace = llFaceToFace;
    this.llSideBySide = llSideBySide;
    this.llSpeaker1 = llSpeaker1;
    this.llSpeaker2 = llSpeaker2;
    this.refreshLayout = refreshLayout;
    this.rlSpeaker1 = rlSpeaker1;
    this.rlSpeaker2 = rlSpeaker2;
    this.rvChatList = rvChatList;
    this.tvFaceToFace = tvFaceToFace;
    this.tvSpeakerSource = tvSpeakerSource;
    this.tvSpeakerTarget = tvSpeakerTarget;
  }

  /**
   * Inflates with the default component. When attachToRoot is true the new tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityTransChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates activity_trans_chat_main with the given component and returns the
   * binding.
   */
  @NonNull
  @Deprecated
  public static ActivityTransChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransChatMainBinding>inflateInternal(inflater, R.layout.activity_trans_chat_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied and nothing is
   * attached.
   */
  @NonNull
  public static ActivityTransChatMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransChatMainBinding>inflateInternal(inflater, R.layout.activity_trans_chat_main, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_trans_chat_main.
   */
  public static ActivityTransChatMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransChatMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base class's bind returns the general ViewDataBinding type.
    return (ActivityTransChatMainBinding)bind(component, view, R.layout.activity_trans_chat_main);
  }
}
