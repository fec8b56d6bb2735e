/*
 * Binds the layout_intercom_choose_item layout, made of a LinearLayout root holding an item
 * container, an icon, a radio button and a text label. Both inflate overloads end in bind, which
 * looks up each child by id and either builds the binding or throws. The binding only keeps
 * references to the views and sets no content on them.
 */
package com.dormerio.module_edftranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.module_edftranslator.R;

public final class LayoutIntercomChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView text;

  private LayoutIntercomChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout item, @NonNull ImageView ivIcon, @NonNull RadioButton rbSelect,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.item = item;
    this.ivIcon = ivIcon;
    this.rbSelect = rbSelect;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntercomChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntercomChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then calls addView itself, so the returned root is always the
    // inflated layout. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_intercom_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntercomChooseItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in the order item, ivIcon, rbSelect, text, and id keeps the last one
      // tried, so only the first missing view is reported; if ivIcon and text are both absent, the
      // message names ivIcon.
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rbSelect;
      RadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutIntercomChooseItemBinding((LinearLayout) rootView, item, ivIcon, rbSelect,
          text);
    }
    // getResourceName returns the full name in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
