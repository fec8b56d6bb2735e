/*
 * Gives typed access to the twenty-three child views of one inflated layout whose root is a
 * LinearLayout. Both inflate overloads create the root view and hand it to bind, which looks up
 * each child by id in a fixed order. Only when every lookup succeeds does bind call the private
 * constructor, so an instance never holds a null view. Callers read the public final fields and
 * getRoot, and nothing changes after construction.
 */
package com.zenvoria.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.module_sport.R;
import com.zenvoria.module_sport.view.sport_mein.SportProgressBar;
import com.dormerio.lib_common.view.TitleBarView;

public final class ActivitySportMeinxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageView go;

  @NonNull
  public final ImageView medal;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView mileageUnit;

  @NonNull
  public final LinearLayout myMedal;

  /**
   * This is the module's custom progress view. The view found under this id is cast to this type,
   * so the layout element must be a SportProgressBar or a subclass of it.
   */
  @NonNull
  public final SportProgressBar progress;

  @NonNull
  public final CardView progressCV;

  @NonNull
  public final LinearLayout sportDateLL;

  @NonNull
  public final LinearLayout sportInfo;

  @NonNull
  public final ConstraintLayout sportStatus;

  @NonNull
  public final TextView sportTotal;

  @NonNull
  public final ConstraintLayout sportTotalInfo;

  @NonNull
  public final TextView sportTotalTips;

  @NonNull
  public final TextView step;

  @NonNull
  public final ConstraintLayout stepInfo;

  @NonNull
  public final TextView stepTips;

  /**
   * This is the title bar view from the shared common library. It follows the same typed-lookup
   * rule as the other fields: a view of another type under this id fails with a cast error in
   * bind.
   */
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView todayConsume;

  @NonNull
  public final TextView totalConsume;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final ImageView userMedal;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this, and only after it has checked that every argument is non-null. The
   * argument order must match the call in bind exactly. Several neighbouring parameters share a
   * type, so swapping two of them would still compile but would wire the wrong views.
   */
  private ActivitySportMeinxBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull ImageView go, @NonNull ImageView medal, @NonNull TextView mileage,
      @NonNull TextView mileageUnit, @NonNull LinearLayout myMedal,
      @NonNull SportProgressBar progress, @NonNull CardView progressCV,
      @NonNull LinearLayout sportDateLL, @NonNull LinearLayout sportInfo,
      @NonNull ConstraintLayout sportStatus, @NonNull TextView sportTotal,
      @NonNull ConstraintLayout sportTotalInfo, @NonNull TextView sportTotalTips,
      @NonNull TextView step, @NonNull ConstraintLayout stepInfo, @NonNull TextView stepTips,
      @NonNull TitleBarView titleBar, @NonNull TextView todayConsume, @NonNull TextView totalConsume,
      @NonNull ImageView userHead, @NonNull ImageView userMedal, @NonNull TextView userName) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.go = go;
    this.medal = medal;
    this.mileage = mileage;
    this.mileageUnit = mileageUnit;
    this.myMedal = myMedal;
    this.progress = progress;
    this.progressCV = progressCV;
    this.sportDateLL = sportDateLL;
    this.sportInfo = sportInfo;
    this.sportStatus = sportStatus;
    this.sportTotal = sportTotal;
    this.sportTotalInfo = sportTotalInfo;
    this.sportTotalTips = sportTotalTips;
    this.step = step;
    this.stepInfo = stepInfo;
    this.stepTips = stepTips;
    this.titleBar = titleBar;
    this.todayConsume = todayConsume;
    this.totalConsume = totalConsume;
    this.userHead = userHead;
    this.userMedal = userMedal;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the layout root itself and not one of
    // the child fields.
    return rootView;
  }

  @NonNull
  public static ActivitySportMeinxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportMeinxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root from the parent's layout params without attaching
    // it. Attaching is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sport_meinx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportMeinxBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup just failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if backIV is
      // found but go is not, id equals R.id.go when the break fires. The exception then names go,
      // even if later views are missing too.
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.go;
      ImageView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.medal;
      ImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.mileageUnit;
      TextView mileageUnit = ViewBindings.findChildViewById(rootView, id);
      if (mileageUnit == null) {
        break missingId;
      }

      id = R.id.myMedal;
      LinearLayout myMedal = ViewBindings.findChildViewById(rootView, id);
      if (myMedal == null) {
        break missingId;
      }

      // findChildViewById returns its generic type through an unchecked cast. A view with this id
      // that is not a SportProgressBar therefore fails here with ClassCastException, not with the
      // missing-view message.
      id = R.id.progress;
      SportProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressCV;
      CardView progressCV = ViewBindings.findChildViewById(rootView, id);
      if (progressCV == null) {
        break missingId;
      }

      id = R.id.sportDateLL;
      LinearLayout sportDateLL = ViewBindings.findChildViewById(rootView, id);
      if (sportDateLL == null) {
        break missingId;
      }

      id = R.id.sportInfo;
      LinearLayout sportInfo = ViewBindings.findChildViewById(rootView, id);
      if (sportInfo == null) {
        break missingId;
      }

      id = R.id.sportStatus;
      ConstraintLayout sportStatus = ViewBindings.findChildViewById(rootView, id);
      if (sportStatus == null) {
        break missingId;
      }

      id = R.id.sportTotal;
      TextView sportTotal = ViewBindings.findChildViewById(rootView, id);
      if (sportTotal == null) {
        break missingId;
      }

      id = R.id.sportTotalInfo;
      ConstraintLayout sportTotalInfo = ViewBindings.findChildViewById(rootView, id);
      if (sportTotalInfo == null) {
        break missingId;
      }

      id = R.id.sportTotalTips;
      TextView sportTotalTips = ViewBindings.findChildViewById(rootView, id);
      if (sportTotalTips == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.stepInfo;
      ConstraintLayout stepInfo = ViewBindings.findChildViewById(rootView, id);
      if (stepInfo == null) {
        break missingId;
      }

      id = R.id.stepTips;
      TextView stepTips = ViewBindings.findChildViewById(rootView, id);
      if (stepTips == null) {
        break missingId;
      }

      // TitleBarView comes from another module. If its lookup fails, the break reports
      // R.id.titleBar, because every earlier lookup has already succeeded by this point.
      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.todayConsume;
      TextView todayConsume = ViewBindings.findChildViewById(rootView, id);
      if (todayConsume == null) {
        break missingId;
      }

      id = R.id.totalConsume;
      TextView totalConsume = ViewBindings.findChildViewById(rootView, id);
      if (totalConsume == null) {
        break missingId;
      }

      id = R.id.userHead;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.userMedal;
      ImageView userMedal = ViewBindings.findChildViewById(rootView, id);
      if (userMedal == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // This is reached only when all twenty-three lookups succeeded. The cast assumes the layout
      // root is a LinearLayout and throws ClassCastException if it is not.
      return new ActivitySportMeinxBinding((LinearLayout) rootView, backIV, go, medal, mileage,
          mileageUnit, myMedal, progress, progressCV, sportDateLL, sportInfo, sportStatus,
          sportTotal, sportTotalInfo, sportTotalTips, step, stepInfo, stepTips, titleBar,
          todayConsume, totalConsume, userHead, userMedal, userName);
    }
    // Builds the message from the resource name of the id that failed, in package:type/entry form,
    // and not from its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
