/*
 * Binds the item_watermarkx layout: a ConstraintLayout root with the image iv_share_watermark and
 * the text tv_share_watermark. Both inflate overloads inflate detached and end in bind, which
 * resolves the image and then the text and throws with the resource name of the first one missing.
 * A returned binding therefore always holds both views and the root.
 */
package com.zenvoria.module_sport.databinding;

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

import com.zenvoria.module_sport.R;

public final class ItemWatermarkxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShareWatermark;

  @NonNull
  public final TextView tvShareWatermark;

  private ItemWatermarkxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShareWatermark, @NonNull TextView tvShareWatermark) {
    this.rootView = rootView;
    this.ivShareWatermark = ivShareWatermark;
    this.tvShareWatermark = tvShareWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatermarkxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatermarkxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params; adding to it happens below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_watermarkx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatermarkxBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_share_watermark;
      // The lookup result is cast to ImageView on assignment; a view of an unrelated class with
      // this id throws ClassCastException.
      ImageView ivShareWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWatermark == null) {
        break missingId;
      }

      id = R.id.tv_share_watermark;
      TextView tvShareWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWatermark == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemWatermarkxBinding((ConstraintLayout) rootView, ivShareWatermark,
          tvShareWatermark);
    }
    // Example: if the image is found but the text is not, id holds R.id.tv_share_watermark here
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
