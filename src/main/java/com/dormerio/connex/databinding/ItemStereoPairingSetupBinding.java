/*
 * Holds the views of item_stereo_pairing_setup: a LinearLayout root with an ImageView and a
 * TextView. Callers inflate a new row or bind an existing view. bind resolves rbSelect and then
 * tvName by id, and returns a binding only if both are present.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.connex.R;

public final class ItemStereoPairingSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView here; bind looks it up by R.id.rbSelect.
   */
  @NonNull
  public final ImageView rbSelect;

  @NonNull
  public final TextView tvName;

  private ItemStereoPairingSetupBinding(@NonNull LinearLayout rootView, @NonNull ImageView rbSelect,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rbSelect = rbSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStereoPairingSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStereoPairingSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the row to it happens by hand after inflation
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stereo_pairing_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStereoPairingSetupBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id still set to the missing view's id, so the
    // exception names it.
    missingId: {
      id = R.id.rbSelect;
      ImageView rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemStereoPairingSetupBinding((LinearLayout) rootView, rbSelect, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
