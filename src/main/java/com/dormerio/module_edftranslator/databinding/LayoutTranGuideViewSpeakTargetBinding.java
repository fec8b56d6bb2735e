/*
 * Maps the layout_tran_guide_view_speak_target layout onto one ConstraintLayout root and five
 * required child views. Callers inflate, with or without a parent, or hand an existing view to
 * bind, which finds each child in order and either returns the binding or throws naming the first
 * missing ID.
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

public final class LayoutTranGuideViewSpeakTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in bind and final, so these five references belong to the root held in rootView.
   */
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

  private LayoutTranGuideViewSpeakTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStar, @NonNull View line, @NonNull TextView tvGuide,
      @NonNull TextView tvNext, @NonNull View viewRight) {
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
  public static LayoutTranGuideViewSpeakTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranGuideViewSpeakTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the parent still supplies layout params, and
    // addView below attaches only when asked.
    View root = inflater.inflate(R.layout.layout_tran_guide_view_speak_target, parent, false);
    // parent may be null only if attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranGuideViewSpeakTargetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Because id is reassigned before every lookup, a break reports whichever child was tried
    // last; if ivStar alone is absent the block exits at once and the ivStar ID is reported.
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

      // The cast requires a ConstraintLayout root; any other view class throws ClassCastException.
      return new LayoutTranGuideViewSpeakTargetBinding((ConstraintLayout) rootView, ivStar, line,
          tvGuide, tvNext, viewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
