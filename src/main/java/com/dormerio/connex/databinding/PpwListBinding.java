/*
 * Binds the ppw_list layout through view binding: a LinearLayout root with a RecyclerView, rvEq,
 * and a TextView, tvTitle. inflate creates the view tree and hands it to bind. bind finds rvEq and
 * then tvTitle by ID, and the first one missing ends the search with a NullPointerException
 * carrying its resource name.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.connex.R;

public final class PpwListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEq;

  @NonNull
  public final TextView tvTitle;

  private PpwListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvEq,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvEq = rvEq;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent only as the source of layout parameters;
    // attaching happens below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.ppw_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its ID in id, which is what the error message reports after a
      // break.
      id = R.id.rvEq;
      RecyclerView rvEq = ViewBindings.findChildViewById(rootView, id);
      if (rvEq == null) {
        break missingId;
      }

      // Checked only once rvEq is found, so if both views are missing the error names rvEq.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, otherwise this cast throws ClassCastException.
      return new PpwListBinding((LinearLayout) rootView, rvEq, tvTitle);
    }
    // Produces the full resource name, e.g. com.dormerio.connex:id/tvTitle, to name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
