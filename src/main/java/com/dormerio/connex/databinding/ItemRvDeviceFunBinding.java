/*
 * Wraps the views of the item_rv_device_fun layout so callers reach them through typed fields
 * instead of repeated findViewById calls. Both inflate overloads create the layout and pass its
 * root to bind. bind looks up fifteen child views by id in a fixed order and builds a binding only
 * when every one is found. The object holds nothing but these final references, so one instance
 * stays tied to one inflated view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.connex.R;

/**
 * Instances come only from bind, which the inflate methods also use, so every field is non-null
 * once an object exists.
 */
public final class ItemRvDeviceFunBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBloodOxygen;

  @NonNull
  public final ImageView ivCaStart;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivHeartRate;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout layoutCaSubTitle2;

  @NonNull
  public final LinearLayout subLayoutCalibration;

  @NonNull
  public final LinearLayout subLayoutHealth;

  @NonNull
  public final LinearLayout subLayoutNormal;

  @NonNull
  public final TextView tvBloodOxygenValue;

  @NonNull
  public final TextView tvCaSubTitle1;

  @NonNull
  public final TextView tvCaSubTitle2;

  @NonNull
  public final TextView tvHeartRateValue;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the references; all lookups and null checks happen in bind before this runs.
   */
  private ItemRvDeviceFunBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBloodOxygen,
      @NonNull ImageView ivCaStart, @NonNull ImageView ivEnd, @NonNull ImageView ivHeartRate,
      @NonNull ImageView ivStart, @NonNull LinearLayout layoutCaSubTitle2,
      @NonNull LinearLayout subLayoutCalibration, @NonNull LinearLayout subLayoutHealth,
      @NonNull LinearLayout subLayoutNormal, @NonNull TextView tvBloodOxygenValue,
      @NonNull TextView tvCaSubTitle1, @NonNull TextView tvCaSubTitle2,
      @NonNull TextView tvHeartRateValue, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBloodOxygen = ivBloodOxygen;
    this.ivCaStart = ivCaStart;
    this.ivEnd = ivEnd;
    this.ivHeartRate = ivHeartRate;
    this.ivStart = ivStart;
    this.layoutCaSubTitle2 = layoutCaSubTitle2;
    this.subLayoutCalibration = subLayoutCalibration;
    this.subLayoutHealth = subLayoutHealth;
    this.subLayoutNormal = subLayoutNormal;
    this.tvBloodOxygenValue = tvBloodOxygenValue;
    this.tvCaSubTitle1 = tvCaSubTitle1;
    this.tvCaSubTitle2 = tvCaSubTitle2;
    this.tvHeartRateValue = tvHeartRateValue;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvDeviceFunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; code that
    // inflates into a RecyclerView should use the three-argument overload with the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvDeviceFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own root rather than the parent, and
    // passing parent still lets it generate layout params for that root; bind needs the root, not
    // the container.
    View root = inflater.inflate(R.layout.item_rv_device_fun, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and a
    // NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id if any of the fifteen views is absent,
   * and ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ItemRvDeviceFunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break out of the labelled block leaves it holding
    // the id that failed; lookups run in field order, so with both ivEnd and tvTitle missing the
    // message names ivEnd.
    missingId: {
      id = R.id.ivBloodOxygen;
      // findChildViewById searches the children of rootView and their descendants, so a matching
      // id on rootView itself does not count.
      ImageView ivBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodOxygen == null) {
        break missingId;
      }

      id = R.id.ivCaStart;
      ImageView ivCaStart = ViewBindings.findChildViewById(rootView, id);
      if (ivCaStart == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivHeartRate;
      ImageView ivHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRate == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.layoutCaSubTitle2;
      LinearLayout layoutCaSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaSubTitle2 == null) {
        break missingId;
      }

      id = R.id.subLayoutCalibration;
      LinearLayout subLayoutCalibration = ViewBindings.findChildViewById(rootView, id);
      if (subLayoutCalibration == null) {
        break missingId;
      }

      id = R.id.subLayoutHealth;
      LinearLayout subLayoutHealth = ViewBindings.findChildViewById(rootView, id);
      if (subLayoutHealth == null) {
        break missingId;
      }

      id = R.id.subLayoutNormal;
      LinearLayout subLayoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (subLayoutNormal == null) {
        break missingId;
      }

      id = R.id.tvBloodOxygenValue;
      TextView tvBloodOxygenValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenValue == null) {
        break missingId;
      }

      id = R.id.tvCaSubTitle1;
      TextView tvCaSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCaSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tvCaSubTitle2;
      TextView tvCaSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCaSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tvHeartRateValue;
      TextView tvHeartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateValue == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ItemRvDeviceFunBinding((ConstraintLayout) rootView, ivBloodOxygen, ivCaStart,
          ivEnd, ivHeartRate, ivStart, layoutCaSubTitle2, subLayoutCalibration, subLayoutHealth,
          subLayoutNormal, tvBloodOxygenValue, tvCaSubTitle1, tvCaSubTitle2, tvHeartRateValue,
          tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
