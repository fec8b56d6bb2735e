/*
 * Attaches typed fields to the ppw_health_record_months layout, whose ShapeConstraintLayout root
 * holds an ImageView, two TextViews and two WheelViews. The inflate overloads inflate that layout
 * and pass its root to bind. bind resolves the five children in order and constructs the binding
 * only when all are found. A missing child makes bind throw NullPointerException carrying its
 * resource name. The final fields are assigned once in the private constructor and read directly
 * by callers.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.connex.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.zyyoona7.wheel.WheelView;

public final class PpwHealthRecordMonthsBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivMsClose;

  @NonNull
  public final TextView tvBtnBottom;

  @NonNull
  public final TextView tvMsTitle;

  @NonNull
  public final WheelView wvMonth;

  @NonNull
  public final WheelView wvYear;

  private PpwHealthRecordMonthsBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivMsClose, @NonNull TextView tvBtnBottom, @NonNull TextView tvMsTitle,
      @NonNull WheelView wvMonth, @NonNull WheelView wvYear) {
    this.rootView = rootView;
    this.ivMsClose = ivMsClose;
    this.tvBtnBottom = tvBtnBottom;
    this.tvMsTitle = tvMsTitle;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwHealthRecordMonthsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwHealthRecordMonthsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attachment under the caller's flag while still using
    // the parent for layout params.
    View root = inflater.inflate(R.layout.ppw_health_record_months, parent, false);
    if (attachToParent) {
      // addView runs only for attachToParent true, and then a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwHealthRecordMonthsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Five lookups run in the order below; a layout lacking wvMonth and wvYear reports wvMonth,
    // since it is checked first.
    missingId: {
      id = R.id.ivMsClose;
      ImageView ivMsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMsClose == null) {
        break missingId;
      }

      id = R.id.tvBtnBottom;
      TextView tvBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBottom == null) {
        break missingId;
      }

      id = R.id.tvMsTitle;
      TextView tvMsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsTitle == null) {
        break missingId;
      }

      id = R.id.wvMonth;
      WheelView wvMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wvYear;
      WheelView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // All five children are non-null at this point; the cast needs the root to be a
      // ShapeConstraintLayout.
      return new PpwHealthRecordMonthsBinding((ShapeConstraintLayout) rootView, ivMsClose,
          tvBtnBottom, tvMsTitle, wvMonth, wvYear);
    }
    // Reached only via break, so id names exactly the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
