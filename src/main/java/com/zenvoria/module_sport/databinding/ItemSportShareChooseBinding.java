/*
 * Binds the item_sport_share_choose layout, a LinearLayout root holding one ImageView, shareIV.
 * inflate creates the view detached, adds it to the parent only when asked, and hands it to bind,
 * which resolves shareIV or throws with that id's resource name.
 */
package com.zenvoria.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.module_sport.R;

public final class ItemSportShareChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareIV;

  private ItemSportShareChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shareIV) {
    this.rootView = rootView;
    this.shareIV = shareIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportShareChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportShareChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below, so the root passed to bind is the layout root; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_sport_share_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportShareChooseBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.shareIV;
      // The lookup result is cast to ImageView on assignment, so a view of an unrelated class with
      // this id throws ClassCastException.
      ImageView shareIV = ViewBindings.findChildViewById(rootView, id);
      if (shareIV == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemSportShareChooseBinding((LinearLayout) rootView, shareIV);
    }
    // shareIV is the only lookup, so this message can only name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
