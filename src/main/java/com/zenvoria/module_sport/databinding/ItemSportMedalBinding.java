/*
 * Binds the item_sport_medal layout: a LinearLayout root holding a GridLayout, medalContainer, and
 * a title text. Both inflate overloads inflate detached and end in bind, which resolves
 * medalContainer then title and throws with the resource name of the first one absent.
 * medalContainer is exposed as a GridLayout, so callers get the grid's own API without casting.
 */
package com.zenvoria.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.module_sport.R;

public final class ItemSportMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout medalContainer;

  @NonNull
  public final TextView title;

  private ItemSportMedalBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout medalContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.medalContainer = medalContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is detached and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sport_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportMedalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.medalContainer;
      // The lookup result is cast to GridLayout on assignment; a view of another class with this
      // id throws ClassCastException.
      GridLayout medalContainer = ViewBindings.findChildViewById(rootView, id);
      if (medalContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSportMedalBinding((LinearLayout) rootView, medalContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
