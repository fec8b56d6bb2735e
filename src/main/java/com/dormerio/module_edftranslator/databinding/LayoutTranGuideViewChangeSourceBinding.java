/*
 * Binds the layout_tran_guide_view_change_source layout, which has a ConstraintLayout root holding
 * a star image, a line view, guide and next texts, and a right-hand view. Both inflate overloads
 * end in bind, which requires all five children by id and reports the first one missing. The
 * binding only exposes these views; it sets no content on them.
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

public final class LayoutTranGuideViewChangeSourceBinding implements ViewBinding {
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

  private LayoutTranGuideViewChangeSourceBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutTranGuideViewChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranGuideViewChangeSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view to parent itself, so bind always receives the
    // inflated root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_tran_guide_view_change_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranGuideViewChangeSourceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The checks run ivStar, line, tvGuide, tvNext, viewRight, and id keeps the last id tried,
      // so if line and tvNext are both missing, the error names line.
      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.line;
      // line and viewRight are typed as plain View, so any view type with these ids is accepted.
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

      // Only the root is cast, so a root that is not a ConstraintLayout throws ClassCastException.
      return new LayoutTranGuideViewChangeSourceBinding((ConstraintLayout) rootView, ivStar, line,
          tvGuide, tvNext, viewRight);
    }
    // The message carries the full resource name, in the form package:id/name, of the first
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
