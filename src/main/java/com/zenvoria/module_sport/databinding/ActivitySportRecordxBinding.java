/*
 * Binds the views of the activity_sport_recordx layout to typed fields so callers reach them
 * without repeated lookups. inflate builds the view tree without attaching it, adds it to the
 * parent only on request, then hands it to bind. bind looks up each required child by ID and
 * builds the binding only when every lookup succeeds; otherwise it throws instead of returning a
 * partial binding. The root view is cast to ConstraintLayout and stored twice: as rootView, which
 * getRoot returns, and as the public field root.
 */
package com.zenvoria.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.module_sport.R;
import com.dormerio.lib_common.view.refreshLayout.SmartRefreshLayout;

public final class ActivitySportRecordxBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout. It is the same object as the public root field, because
   * bind casts the one rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentSportTimes;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayoutRecommend;

  /**
   * Not found by ID: bind assigns the root view itself, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView runRecordTips;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final TextView sportDay;

  @NonNull
  public final TextView sportDayTips;

  @NonNull
  public final ConstraintLayout sportDetail;

  @NonNull
  public final TextView sportMileage;

  @NonNull
  public final TextView sportTime;

  @NonNull
  public final TextView sportTimeTips;

  @NonNull
  public final TextView totalMileageTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * constructed binding is null.
   */
  private ActivitySportRecordxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentSportTimes, @NonNull AppCompatImageView ivBack,
      @NonNull SmartRefreshLayout refreshLayoutRecommend, @NonNull ConstraintLayout root,
      @NonNull TextView runRecordTips, @NonNull RecyclerView rvDate, @NonNull RecyclerView rvMonth,
      @NonNull TextView sportDay, @NonNull TextView sportDayTips,
      @NonNull ConstraintLayout sportDetail, @NonNull TextView sportMileage,
      @NonNull TextView sportTime, @NonNull TextView sportTimeTips,
      @NonNull TextView totalMileageTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.currentSportTimes = currentSportTimes;
    this.ivBack = ivBack;
    this.refreshLayoutRecommend = refreshLayoutRecommend;
    this.root = root;
    this.runRecordTips = runRecordTips;
    this.rvDate = rvDate;
    this.rvMonth = rvMonth;
    this.sportDay = sportDay;
    this.sportDayTips = sportDayTips;
    this.sportDetail = sportDetail;
    this.sportMileage = sportMileage;
    this.sportTime = sportTime;
    this.sportTimeTips = sportTimeTips;
    this.totalMileageTips = totalMileageTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportRecordxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned tree has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportRecordxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater returns the parent
    // instead of the layout's own root, and bind needs that root to cast and search.
    View root = inflater.inflate(R.layout.activity_sport_recordx, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportRecordxBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID that failed. For
    // example, if rv_date is found but rv_month is not, the break at the rv_month check leaves id
    // equal to R.id.rv_month. Reaching the return means all views were found.
    missingId: {
      id = R.id.currentSportTimes;
      TextView currentSportTimes = ViewBindings.findChildViewById(rootView, id);
      if (currentSportTimes == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout_recommend;
      SmartRefreshLayout refreshLayoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutRecommend == null) {
        break missingId;
      }

      // A cast, not a lookup. It runs after the first three lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException here, but only if those three views exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.runRecordTips;
      TextView runRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (runRecordTips == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_month;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.sportDay;
      TextView sportDay = ViewBindings.findChildViewById(rootView, id);
      if (sportDay == null) {
        break missingId;
      }

      id = R.id.sportDayTips;
      TextView sportDayTips = ViewBindings.findChildViewById(rootView, id);
      if (sportDayTips == null) {
        break missingId;
      }

      id = R.id.sportDetail;
      ConstraintLayout sportDetail = ViewBindings.findChildViewById(rootView, id);
      if (sportDetail == null) {
        break missingId;
      }

      id = R.id.sportMileage;
      TextView sportMileage = ViewBindings.findChildViewById(rootView, id);
      if (sportMileage == null) {
        break missingId;
      }

      id = R.id.sportTime;
      TextView sportTime = ViewBindings.findChildViewById(rootView, id);
      if (sportTime == null) {
        break missingId;
      }

      id = R.id.sportTimeTips;
      TextView sportTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (sportTimeTips == null) {
        break missingId;
      }

      id = R.id.totalMileageTips;
      TextView totalMileageTips = ViewBindings.findChildViewById(rootView, id);
      if (totalMileageTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root view is cast again for rootView, so rootView and root refer to one object.
      return new ActivitySportRecordxBinding((ConstraintLayout) rootView, currentSportTimes, ivBack,
          refreshLayoutRecommend, root, runRecordTips, rvDate, rvMonth, sportDay, sportDayTips,
          sportDetail, sportMileage, sportTime, sportTimeTips, totalMileageTips, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
