/*
 * Gives typed access to the group, image and two text views of the include_sport_info layout, so
 * callers read fields instead of looking children up by id. Both inflate overloads inflate the
 * layout and then pass its root to bind, which callers may also use on a view that is already
 * inflated. bind checks the four children in a fixed order and stops at the first one that is
 * absent, so an instance exists only when all four were found. The root is cast to
 * ShapeConstraintLayout and is returned by getRoot.
 */
package com.zenvoria.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.module_sport.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class IncludeSportInfoBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final Group groupSport;

  @NonNull
  public final ImageView ivSport;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTop;

  private IncludeSportInfoBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Group groupSport, @NonNull ImageView ivSport, @NonNull TextView tvBottom,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.groupSport = groupSport;
    this.ivSport = ivSport;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the view handed to bind is the layout
    // root and not the parent; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.include_sport_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSportInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.groupSport;
      Group groupSport = ViewBindings.findChildViewById(rootView, id);
      if (groupSport == null) {
        break missingId;
      }

      id = R.id.ivSport;
      ImageView ivSport = ViewBindings.findChildViewById(rootView, id);
      if (ivSport == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ShapeConstraintLayout.
      return new IncludeSportInfoBinding((ShapeConstraintLayout) rootView, groupSport, ivSport,
          tvBottom, tvTop);
    }
    // Turns the numeric id into its resource name, so the message names the view that was missing
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
