/*
 * Binds the ppw_amb_light_library layout, whose root is a LinearLayout, to six typed children: two
 * ImageViews, two RecyclerViews, a ProgressScaleView and a TextView. Inflation and binding run in
 * sequence: inflate builds the tree, optionally attaches it to a parent, then calls bind. bind
 * checks each id in turn and builds the binding only when all six are present. The fields are
 * final and assigned only in the private constructor, which bind alone calls.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.ProgressScaleView;

public final class PpwAmbLightLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RecyclerView rv0;

  @NonNull
  public final RecyclerView rv1;

  /**
   * Typed as the library's ProgressScaleView, not TextView, so a plain TextView under
   * R.id.tvProgress would throw ClassCastException in bind.
   */
  @NonNull
  public final ProgressScaleView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private PpwAmbLightLibraryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivProduct, @NonNull RecyclerView rv0, @NonNull RecyclerView rv1,
      @NonNull ProgressScaleView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivProduct = ivProduct;
    this.rv0 = rv0;
    this.rv1 = rv1;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwAmbLightLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwAmbLightLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and the attachToParent flag decides separately whether
    // addView runs.
    View root = inflater.inflate(R.layout.ppw_amb_light_library, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here; the single-argument inflate avoids
      // this by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwAmbLightLibraryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Breaking from this block jumps past the constructor call, so no partial binding is ever
    // returned.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rv0;
      RecyclerView rv0 = ViewBindings.findChildViewById(rootView, id);
      if (rv0 == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      ProgressScaleView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new PpwAmbLightLibraryBinding((LinearLayout) rootView, ivClose, ivProduct, rv0, rv1,
          tvProgress, tvTitle);
    }
    // For example, if rv0 and rv1 are both missing, id is R.id.rv0 because that lookup runs first,
    // and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
