/*
 * Binds the ppw_share_qr_code layout through view binding. It exposes eight views under a
 * LinearLayout root: a RoundedImageView, ivAvatar, an ImageView, ivQRCode, an inner LinearLayout,
 * layout2, and five TextViews (tvDeviceName, tvEQName, tvName, tvShareQRCode, tvTime). inflate
 * creates the tree and passes it to bind, which looks the views up by ID in a fixed order. A
 * binding is built only when all eight are found; otherwise a NullPointerException names the first
 * missing ID.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class PpwShareQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivQRCode;

  /**
   * Holds the view with ID R.id.layout; the field name differs from the ID, so search for layout,
   * not layout2, in the XML.
   */
  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEQName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShareQRCode;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order matches the lookup order in bind, and each argument was null-checked first.
   */
  private PpwShareQrCodeBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivQRCode, @NonNull LinearLayout layout2, @NonNull TextView tvDeviceName,
      @NonNull TextView tvEQName, @NonNull TextView tvName, @NonNull TextView tvShareQRCode,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivQRCode = ivQRCode;
    this.layout2 = layout2;
    this.tvDeviceName = tvDeviceName;
    this.tvEQName = tvEQName;
    this.tvName = tvName;
    this.tvShareQRCode = tvShareQRCode;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwShareQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwShareQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout parameters; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ppw_share_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwShareQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      // The ID looked up is R.id.layout, and the view it finds is stored in layout2.
      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // Lookups stop at the first failure: if layout is present but tvDeviceName and tvTime are
      // both missing, only tvDeviceName is reported.
      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvEQName;
      TextView tvEQName = ViewBindings.findChildViewById(rootView, id);
      if (tvEQName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShareQRCode;
      TextView tvShareQRCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQRCode == null) {
        break missingId;
      }

      // Last lookup; the constructor is reached only after all eight succeed.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The outer root must be a LinearLayout, or this cast throws ClassCastException.
      return new PpwShareQrCodeBinding((LinearLayout) rootView, ivAvatar, ivQRCode, layout2,
          tvDeviceName, tvEQName, tvName, tvShareQRCode, tvTime);
    }
    // getResourceName gives the full name, such as com.dormerio.connex:id/ivQRCode, for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
