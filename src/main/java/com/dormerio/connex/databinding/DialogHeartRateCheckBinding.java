/*
 * Gives typed access to the views of the dialog_heart_rate_check layout, including an ECGView and
 * a SensitivityScaleView. The inflate overloads inflate the layout and pass its root to bind, the
 * only caller of the private constructor. bind looks up fifteen children by id in a fixed order
 * and stops at the first missing one with a NullPointerException that names it. Once a binding is
 * built, every public field points at a view that was present at bind time.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.connex.R;
import com.dormerio.connex.view.device.health.heartrate.ECGView;
import com.dormerio.lib_common.view.SensitivityScaleView;

public final class DialogHeartRateCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView againTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView checkStateTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView healthCheckTipsTv;

  @NonNull
  public final LinearLayout heartRateLayout;

  @NonNull
  public final TextView heartRateTv;

  @NonNull
  public final TextView heartRateUnitTv;

  @NonNull
  public final ECGView heartRateView;

  @NonNull
  public final ProgressBar ldProgress;

  @NonNull
  public final ImageView resultHeartRateIv;

  @NonNull
  public final TextView resultHeartRateTv;

  @NonNull
  public final TextView resultHeartRateUnitTv;

  /**
   * Here resultLayout is a LinearLayout, whereas the blood-oxygen binding's field of the same name
   * is a ConstraintLayout. Code shared between the two dialogs cannot treat these fields as one
   * type.
   */
  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final SensitivityScaleView tvProgress;

  /**
   * Receives references only from bind, after its null checks. The fields are final, so a binding
   * stays tied to the view tree it was built from.
   */
  private DialogHeartRateCheckBinding(@NonNull ConstraintLayout rootView, @NonNull TextView againTv,
      @NonNull TextView cancelTv, @NonNull TextView checkStateTv, @NonNull ImageView closeIv,
      @NonNull TextView healthCheckTipsTv, @NonNull LinearLayout heartRateLayout,
      @NonNull TextView heartRateTv, @NonNull TextView heartRateUnitTv,
      @NonNull ECGView heartRateView, @NonNull ProgressBar ldProgress,
      @NonNull ImageView resultHeartRateIv, @NonNull TextView resultHeartRateTv,
      @NonNull TextView resultHeartRateUnitTv, @NonNull LinearLayout resultLayout,
      @NonNull SensitivityScaleView tvProgress) {
    this.rootView = rootView;
    this.againTv = againTv;
    this.cancelTv = cancelTv;
    this.checkStateTv = checkStateTv;
    this.closeIv = closeIv;
    this.healthCheckTipsTv = healthCheckTipsTv;
    this.heartRateLayout = heartRateLayout;
    this.heartRateTv = heartRateTv;
    this.heartRateUnitTv = heartRateUnitTv;
    this.heartRateView = heartRateView;
    this.ldProgress = ldProgress;
    this.resultHeartRateIv = resultHeartRateIv;
    this.resultHeartRateTv = resultHeartRateTv;
    this.resultHeartRateUnitTv = resultHeartRateUnitTv;
    this.resultLayout = resultLayout;
    this.tvProgress = tvProgress;
  }

  /**
   * Returns the root ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeartRateCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, leaving the root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartRateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. The parent,
    // when present, only provides layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.dialog_heart_rate_check, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before searching, so after a break id still holds the view that was
   * not found. findChildViewById looks only at descendants of rootView.
   */
  @NonNull
  public static DialogHeartRateCheckBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Breaking out of this labeled block is the only way to reach the throw; success returns the
    // new binding from inside.
    missingId: {
      id = R.id.again_tv;
      TextView againTv = ViewBindings.findChildViewById(rootView, id);
      if (againTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.check_state_tv;
      TextView checkStateTv = ViewBindings.findChildViewById(rootView, id);
      if (checkStateTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.health_check_tips_tv;
      TextView healthCheckTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckTipsTv == null) {
        break missingId;
      }

      id = R.id.heart_rate_layout;
      LinearLayout heartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateLayout == null) {
        break missingId;
      }

      id = R.id.heart_rate_tv;
      TextView heartRateTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTv == null) {
        break missingId;
      }

      id = R.id.heart_rate_unit_tv;
      TextView heartRateUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateUnitTv == null) {
        break missingId;
      }

      // The element with this id must be an ECGView. findChildViewById returns it through an
      // unchecked generic cast, so a different view type fails here with ClassCastException.
      id = R.id.heart_rate_view;
      ECGView heartRateView = ViewBindings.findChildViewById(rootView, id);
      if (heartRateView == null) {
        break missingId;
      }

      id = R.id.ldProgress;
      ProgressBar ldProgress = ViewBindings.findChildViewById(rootView, id);
      if (ldProgress == null) {
        break missingId;
      }

      id = R.id.result_heart_rate_iv;
      ImageView resultHeartRateIv = ViewBindings.findChildViewById(rootView, id);
      if (resultHeartRateIv == null) {
        break missingId;
      }

      id = R.id.result_heart_rate_tv;
      TextView resultHeartRateTv = ViewBindings.findChildViewById(rootView, id);
      if (resultHeartRateTv == null) {
        break missingId;
      }

      id = R.id.result_heart_rate_unit_tv;
      TextView resultHeartRateUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (resultHeartRateUnitTv == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      SensitivityScaleView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even after all fifteen lookups
      // succeed.
      return new DialogHeartRateCheckBinding((ConstraintLayout) rootView, againTv, cancelTv,
          checkStateTv, closeIv, healthCheckTipsTv, heartRateLayout, heartRateTv, heartRateUnitTv,
          heartRateView, ldProgress, resultHeartRateIv, resultHeartRateTv, resultHeartRateUnitTv,
          resultLayout, tvProgress);
    }
    // Resolves the failing id to its resource name for the message. A missing heart_rate_view, for
    // example, gives a name ending in id/heart_rate_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
