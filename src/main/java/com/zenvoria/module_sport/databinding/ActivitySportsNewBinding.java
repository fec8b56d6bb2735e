/*
 * Abstract data-binding class for the activity_sports_new layout, with final public fields for its
 * views. These include a nested IncludeDebugViewBinding for an included layout. The fields are set
 * once through the protected constructor by a concrete subclass. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). Every inflate path goes through
 * ViewDataBinding.inflateInternal with this layout's ID, and every bind path goes through
 * ViewDataBinding.bind.
 */
package com.zenvoria.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvoria.module_sport.R;

public abstract class ActivitySportsNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final AppCompatButton btnStartRun;

  @NonNull
  public final AppCompatButton btnStartWalk;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Group groupCountBackwards;

  @NonNull
  public final Group groupDlgShow;

  /**
   * A binding object for an included layout rather than a view, so its views are reached through
   * this field's own fields.
   */
  @NonNull
  public final IncludeDebugViewBinding includedDebug;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGPS;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final ConstraintLayout outContainer;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewCount;

  /**
   * The first three parameters go to ViewDataBinding. The rest are stored in parameter order, so a
   * subclass must pass each view, and the included binding, in its matching position.
   */
  protected ActivitySportsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomContainer, AppCompatButton btnStartRun, AppCompatButton btnStartWalk,
      FrameLayout container, CoordinatorLayout coordinator, Group groupCountBackwards,
      Group groupDlgShow, IncludeDebugViewBinding includedDebug, AppCompatImageView ivBack,
      AppCompatImageView ivGPS, AppCompatImageView ivRecord, ConstraintLayout outContainer,
      AppCompatTextView tvCount, AppCompatTextView tvTitle, View viewBg, View viewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.btnStartRun = btnStartRun;
    this.btnStartWalk = btnStartWalk;
    this.container = container;
    this.coordinator = coordinator;
    this.groupCountBackwards = groupCountBackwards;
    this.groupDlgShow = groupDlgShow;
    this.includedDebug = includedDebug;
    this.ivBack = ivBack;
    this.ivGPS = ivGPS;
    this.ivRecord = ivRecord;
    this.outContainer = outContainer;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewCount = viewCount;
  }

  @NonNull
  public static ActivitySportsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_sports_new and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<ActivitySportsNewBinding>inflateInternal(inflater, R.layout.activity_sports_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is not attached.
    return ViewDataBinding.<ActivitySportsNewBinding>inflateInternal(inflater, R.layout.activity_sports_new, null, false, component);
  }

  public static ActivitySportsNewBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for this layout ID is narrowed to this class by the cast.
    return (ActivitySportsNewBinding)bind(component, view, R.layout.activity_sports_new);
  }
}
