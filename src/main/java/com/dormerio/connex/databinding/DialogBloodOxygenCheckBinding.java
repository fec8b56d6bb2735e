/*
 * Gives typed, direct access to the views of the dialog_blood_oxygen_check layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up all sixteen child views
 * by id and hands them, with the root cast to ConstraintLayout, to the private constructor.
 * Because bind is the constructor's only caller and checks each lookup for null first, every
 * public field in a built instance is non-null. If any view is absent, bind throws a
 * NullPointerException naming the missing id instead of returning.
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
import com.dormerio.lib_common.view.SensitivityScaleView;

public final class DialogBloodOxygenCheckBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and reached through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView againTv;

  @NonNull
  public final ImageView bloodOxygenIv;

  @NonNull
  public final LinearLayout bloodOxygenLayout;

  @NonNull
  public final TextView bloodOxygenTv;

  @NonNull
  public final TextView bloodOxygenUnitTv;

  @NonNull
  public final ImageView bloodOxygenView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView checkStateTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView healthCheckTipsTv;

  @NonNull
  public final ProgressBar ldProgress;

  @NonNull
  public final ImageView oxygenIconIv;

  @NonNull
  public final TextView resultBloodOxygenTv;

  @NonNull
  public final TextView resultBloodOxygenUnitTv;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final SensitivityScaleView tvProgress;

  /**
   * Each reference is final and fixed here. Views replaced in the hierarchy after binding are not
   * reflected in these fields.
   */
  private DialogBloodOxygenCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView againTv, @NonNull ImageView bloodOxygenIv,
      @NonNull LinearLayout bloodOxygenLayout, @NonNull TextView bloodOxygenTv,
      @NonNull TextView bloodOxygenUnitTv, @NonNull ImageView bloodOxygenView,
      @NonNull TextView cancelTv, @NonNull TextView checkStateTv, @NonNull ImageView closeIv,
      @NonNull TextView healthCheckTipsTv, @NonNull ProgressBar ldProgress,
      @NonNull ImageView oxygenIconIv, @NonNull TextView resultBloodOxygenTv,
      @NonNull TextView resultBloodOxygenUnitTv, @NonNull ConstraintLayout resultLayout,
      @NonNull SensitivityScaleView tvProgress) {
    this.rootView = rootView;
    this.againTv = againTv;
    this.bloodOxygenIv = bloodOxygenIv;
    this.bloodOxygenLayout = bloodOxygenLayout;
    this.bloodOxygenTv = bloodOxygenTv;
    this.bloodOxygenUnitTv = bloodOxygenUnitTv;
    this.bloodOxygenView = bloodOxygenView;
    this.cancelTv = cancelTv;
    this.checkStateTv = checkStateTv;
    this.closeIv = closeIv;
    this.healthCheckTipsTv = healthCheckTipsTv;
    this.ldProgress = ldProgress;
    this.oxygenIconIv = oxygenIconIv;
    this.resultBloodOxygenTv = resultBloodOxygenTv;
    this.resultBloodOxygenUnitTv = resultBloodOxygenUnitTv;
    this.resultLayout = resultLayout;
    this.tvProgress = tvProgress;
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast, for callers that need the whole
   * layout, for example as a dialog's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent, the root's layout_
   * attributes from XML are not applied, so the caller must supply layout params when adding it.
   */
  @NonNull
  public static DialogBloodOxygenCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBloodOxygenCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is the view bind needs. The parent still supplies layout params, and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.dialog_blood_oxygen_check, parent, false);
    // A parent must be given when attachToParent is true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached. If a child is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Binds an already inflated view tree, such as the one from inflate. findChildViewById searches
   * only beneath rootView, not rootView itself. Lookups run in field order, so the first absent id
   * is the one reported.
   */
  @NonNull
  public static DialogBloodOxygenCheckBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Labeled block: a null lookup breaks out to the throw below it, while a full set of views
    // returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.again_tv;
      TextView againTv = ViewBindings.findChildViewById(rootView, id);
      if (againTv == null) {
        break missingId;
      }

      id = R.id.blood_oxygen_iv;
      ImageView bloodOxygenIv = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenIv == null) {
        break missingId;
      }

      id = R.id.blood_oxygen_layout;
      LinearLayout bloodOxygenLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenLayout == null) {
        break missingId;
      }

      id = R.id.blood_oxygen_tv;
      TextView bloodOxygenTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenTv == null) {
        break missingId;
      }

      id = R.id.blood_oxygen_unit_tv;
      TextView bloodOxygenUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenUnitTv == null) {
        break missingId;
      }

      id = R.id.blood_oxygen_view;
      ImageView bloodOxygenView = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenView == null) {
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

      id = R.id.ldProgress;
      ProgressBar ldProgress = ViewBindings.findChildViewById(rootView, id);
      if (ldProgress == null) {
        break missingId;
      }

      id = R.id.oxygen_icon_iv;
      ImageView oxygenIconIv = ViewBindings.findChildViewById(rootView, id);
      if (oxygenIconIv == null) {
        break missingId;
      }

      id = R.id.result_blood_oxygen_tv;
      TextView resultBloodOxygenTv = ViewBindings.findChildViewById(rootView, id);
      if (resultBloodOxygenTv == null) {
        break missingId;
      }

      id = R.id.result_blood_oxygen_unit_tv;
      TextView resultBloodOxygenUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (resultBloodOxygenUnitTv == null) {
        break missingId;
      }

      id = R.id.result_layout;
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      SensitivityScaleView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException even when every child was found.
      return new DialogBloodOxygenCheckBinding((ConstraintLayout) rootView, againTv, bloodOxygenIv,
          bloodOxygenLayout, bloodOxygenTv, bloodOxygenUnitTv, bloodOxygenView, cancelTv,
          checkStateTv, closeIv, healthCheckTipsTv, ldProgress, oxygenIconIv, resultBloodOxygenTv,
          resultBloodOxygenUnitTv, resultLayout, tvProgress);
    }
    // getResourceName gives the full package:type/entry form of the failing id. A missing
    // close_iv, for example, produces a message ending in id/close_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
