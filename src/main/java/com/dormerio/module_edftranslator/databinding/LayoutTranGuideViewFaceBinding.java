/*
 * Binds the five required children of the layout_tran_guide_view_face layout over its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks the children up in a
 * fixed order and builds the binding only if all of them are found.
 */
package com.dormerio.module_edftranslator.databinding;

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

import com.dormerio.module_edftranslator.R;

public final class LayoutTranGuideViewFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View viewRight;

  private LayoutTranGuideViewFaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStar,
      @NonNull View line, @NonNull TextView tvGuide, @NonNull TextView tvNext,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.line = line;
    this.tvGuide = tvGuide;
    this.tvNext = tvNext;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranGuideViewFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranGuideViewFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout params; attaching is done by
    // the next step instead.
    View root = inflater.inflate(R.layout.layout_tran_guide_view_face, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranGuideViewFaceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so a break leaves it naming the failed child: if tvGuide is
    // absent, ivStar and line pass, id holds the tvGuide ID, and that resource name goes into the
    // exception.
    missingId: {
      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new LayoutTranGuideViewFaceBinding((ConstraintLayout) rootView, ivStar, line, tvGuide,
          tvNext, viewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
