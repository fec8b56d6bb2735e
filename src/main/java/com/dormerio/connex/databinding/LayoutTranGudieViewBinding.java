/*
 * Ties the layout_tran_gudie_view resource to typed fields. Either inflate overload builds the
 * view tree and hands its root to bind. bind finds the ImageView, TextView and View children by id
 * and passes them, with the root, to the private constructor. A binding object therefore exists
 * only when all three children were found; otherwise bind throws NullPointerException naming the
 * first id it could not find.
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

public final class LayoutTranGudieViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final View viewRight;

  private LayoutTranGudieViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStar,
      @NonNull TextView tvGuide, @NonNull View viewRight) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.tvGuide = tvGuide;
    this.viewRight = viewRight;
  }

  /**
   * Overrides ViewBinding's View-typed getRoot with the narrower ConstraintLayout, which is the
   * type bind cast the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranGudieViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranGudieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so that attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.layout_tran_gudie_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument inflate passes null with
      // false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranGudieViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // A break skips the return and leaves id holding the failed lookup: ivStar found but tvGuide
    // absent leaves id = R.id.tvGuide.
    missingId: {
      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutTranGudieViewBinding((ConstraintLayout) rootView, ivStar, tvGuide,
          viewRight);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/tvGuide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
