/*
 * Binds the item_rv_sport_record_datex layout and exposes its six children: two images, one of
 * them a RoundedImageView, and four text views, two of them AppCompatTextView. Callers either
 * inflate it, optionally giving a parent, or hand an existing view to bind. bind resolves the ids
 * in the order imageView, iv_track, tv_date_and_steps, tv_dis_km1, tv_km, tv_sport_type and throws
 * with the resource name of the first one not found, so a binding only exists with all six views
 * present. The root is cast to ConstraintLayout.
 */
package com.zenvoria.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.module_sport.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRvSportRecordDatexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedImageView ivTrack;

  @NonNull
  public final TextView tvDateAndSteps;

  @NonNull
  public final AppCompatTextView tvDisKm1;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final AppCompatTextView tvSportType;

  private ItemRvSportRecordDatexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull RoundedImageView ivTrack,
      @NonNull TextView tvDateAndSteps, @NonNull AppCompatTextView tvDisKm1,
      @NonNull TextView tvKm, @NonNull AppCompatTextView tvSportType) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivTrack = ivTrack;
    this.tvDateAndSteps = tvDateAndSteps;
    this.tvDisKm1 = tvDisKm1;
    this.tvKm = tvKm;
    this.tvSportType = tvSportType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvSportRecordDatexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the layout are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvSportRecordDatexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still inflating detached lets the inflater size the root's layout
    // params for that parent, while adding it stays the caller's choice through attachToParent.
    View root = inflater.inflate(R.layout.item_rv_sport_record_datex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvSportRecordDatexBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_track;
      RoundedImageView ivTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.tv_date_and_steps;
      TextView tvDateAndSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndSteps == null) {
        break missingId;
      }

      id = R.id.tv_dis_km1;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id of another class throws ClassCastException instead of yielding null.
      AppCompatTextView tvDisKm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDisKm1 == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_sport_type;
      AppCompatTextView tvSportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRvSportRecordDatexBinding((ConstraintLayout) rootView, imageView, ivTrack,
          tvDateAndSteps, tvDisKm1, tvKm, tvSportType);
    }
    // Example: if the first four views exist but tv_km does not, id holds R.id.tv_km when the
    // block is left and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
