/*
 * Gives typed access to the five required children of layout_tran_guide_view_speak_source, rooted
 * in a ConstraintLayout. Inflation goes through the three-argument inflate and then bind, which
 * searches for the children one by one and throws on the first one absent.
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

public final class LayoutTranGuideViewSpeakSourceBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot; its type relies on the cast made in bind.
   */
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

  private LayoutTranGuideViewSpeakSourceBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutTranGuideViewSpeakSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranGuideViewSpeakSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false keeps the inflater from attaching, so the
    // attach is decided below.
    View root = inflater.inflate(R.layout.layout_tran_guide_view_speak_source, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranGuideViewSpeakSourceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID before looking it up, so breaking out leaves id on the culprit; with
    // viewRight missing, the first four lookups pass and the message names the viewRight ID.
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

      // Reached only when all five lookups succeed; a root of another class throws
      // ClassCastException here.
      return new LayoutTranGuideViewSpeakSourceBinding((ConstraintLayout) rootView, ivStar, line,
          tvGuide, tvNext, viewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
