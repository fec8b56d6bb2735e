/*
 * Wraps the ppw_amb_color_selection layout, a ConstraintLayout root holding an ImageView, two
 * ShapeTextViews, two ShapeLinearLayouts and a TextView. The inflate overloads create the tree
 * from the layout resource and pass its root to bind. bind resolves the six children in a fixed
 * order and constructs the binding only when all six are present. Callers read the public final
 * fields directly. Those fields never change after construction, and none of them can be null.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class PpwAmbColorSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as ShapeTextView, and bind assigns the lookup to that type, so a view of another
   * class under R.id.ivDark fails with ClassCastException instead of the missing-id error; the
   * same holds for ivLight.
   */
  @NonNull
  public final ShapeTextView ivDark;

  @NonNull
  public final ShapeTextView ivLight;

  @NonNull
  public final ShapeLinearLayout llDark;

  @NonNull
  public final ShapeLinearLayout llLight;

  @NonNull
  public final TextView tvTitle;

  private PpwAmbColorSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ShapeTextView ivDark, @NonNull ShapeTextView ivLight,
      @NonNull ShapeLinearLayout llDark, @NonNull ShapeLinearLayout llLight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDark = ivDark;
    this.ivLight = ivLight;
    this.llDark = llDark;
    this.llLight = llLight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwAmbColorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwAmbColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false gives the root the parent's layout params
    // without adding it yet.
    View root = inflater.inflate(R.layout.ppw_amb_color_selection, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, and then parent must not be null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwAmbColorSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The six lookups run in declaration order, so if several ids are missing only the first in
    // this order is reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDark;
      ShapeTextView ivDark = ViewBindings.findChildViewById(rootView, id);
      if (ivDark == null) {
        break missingId;
      }

      id = R.id.ivLight;
      ShapeTextView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.llDark;
      ShapeLinearLayout llDark = ViewBindings.findChildViewById(rootView, id);
      if (llDark == null) {
        break missingId;
      }

      id = R.id.llLight;
      ShapeLinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after every child check has passed; a root of
      // another class throws ClassCastException.
      return new PpwAmbColorSelectionBinding((ConstraintLayout) rootView, ivClose, ivDark, ivLight,
          llDark, llLight, tvTitle);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
