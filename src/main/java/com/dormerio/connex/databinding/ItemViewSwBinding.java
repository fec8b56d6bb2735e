/*
 * Binds the item_view_sw layout through view binding: a LinearLayout root holding a
 * SwitchMaterial, sw, and a TextView, tv. inflate builds the tree and passes it to bind. bind
 * looks up sw and then tv by ID and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.connex.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemViewSwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial sw;

  @NonNull
  public final TextView tv;

  private ItemViewSwBinding(@NonNull LinearLayout rootView, @NonNull SwitchMaterial sw,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.sw = sw;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToRoot false so that parent only supplies layout parameters;
    // it is added afterwards, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_sw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSwBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds the ID of the missing view.
      id = R.id.sw;
      SwitchMaterial sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      // This lookup is reached only if sw was found; when both views are absent, sw is the one
      // reported.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemViewSwBinding((LinearLayout) rootView, sw, tv);
    }
    // getResourceName gives the full name, for example com.dormerio.connex:id/tv, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
