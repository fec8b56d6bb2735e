/*
 * Maps the ppw_clock_sync layout onto eight required children of a ConstraintLayout root: two
 * ImageViews, five TextViews and a plain View. inflate creates the view tree and hands it to bind.
 * bind looks up every child and passes all eight to the private constructor. A missing child stops
 * bind with a NullPointerException that names its resource, so callers never hold a binding with
 * an absent view. All fields are final, set once, and read directly by callers.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.connex.R;

public final class PpwClockSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv12;

  @NonNull
  public final ImageView iv24;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v;

  /**
   * bind is the only caller, and it passes each argument only after checking it is non-null.
   */
  private PpwClockSyncBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv12,
      @NonNull ImageView iv24, @NonNull TextView tv12, @NonNull TextView tv24,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull View v) {
    this.rootView = rootView;
    this.iv12 = iv12;
    this.iv24 = iv24;
    this.tv12 = tv12;
    this.tv24 = tv24;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwClockSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwClockSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; the root is not attached during inflation
    // because attachToRoot is false.
    View root = inflater.inflate(R.layout.ppw_clock_sync, parent, false);
    if (attachToParent) {
      // Attaching is a separate step so that bind runs on the same root either way; this needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwClockSyncBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Eight lookups run in the order below, and the first that returns null decides the reported
    // id; for instance, a layout missing tvCancel and tvTitle reports tvCancel.
    missingId: {
      id = R.id.iv12;
      ImageView iv12 = ViewBindings.findChildViewById(rootView, id);
      if (iv12 == null) {
        break missingId;
      }

      id = R.id.iv24;
      ImageView iv24 = ViewBindings.findChildViewById(rootView, id);
      if (iv24 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv24;
      TextView tv24 = ViewBindings.findChildViewById(rootView, id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new PpwClockSyncBinding((ConstraintLayout) rootView, iv12, iv24, tv12, tv24, tvCancel,
          tvConfirm, tvTitle, v);
    }
    // Resolves the last attempted id to its resource name so that the exception shows which child
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
