/*
 * Gives typed access to the logo image and the title text of the include_trans_info layout. Both
 * inflate overloads inflate the layout detached, add it to the parent only on request, then call
 * bind. bind looks up the two children in order and throws on the first one missing, so a returned
 * binding always holds both views.
 */
package com.zenvoria.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.module_sport.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class IncludeTransInfoBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivTransLogo;

  @NonNull
  public final TextView tvTitle;

  private IncludeTransInfoBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivTransLogo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTransLogo = ivTransLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTransInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the new root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTransInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; when it is true, a null parent leads to a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.include_trans_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTransInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivTransLogo;
      ImageView ivTransLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTransLogo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout or this cast throws ClassCastException.
      return new IncludeTransInfoBinding((ShapeConstraintLayout) rootView, ivTransLogo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the logo is found but the title is not, id still holds R.id.tvTitle here, so the message
    // ends with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
