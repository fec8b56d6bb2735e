/*
 * Binds the item_sport_mein_date layout: a LinearLayout root with two CardViews, background and
 * point, and two TextViews, day and dayTips. Both inflate overloads inflate the layout detached,
 * attach it only on request, then call bind, which callers may also use on an existing view. bind
 * resolves background, day, dayTips and point in that order and throws with the resource name of
 * the first one absent, so a binding exists only with all four present.
 */
package com.zenvoria.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.module_sport.R;

public final class ItemSportMeinDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView background;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayTips;

  @NonNull
  public final CardView point;

  private ItemSportMeinDateBinding(@NonNull LinearLayout rootView,
      @NonNull CardView background, @NonNull TextView day, @NonNull TextView dayTips,
      @NonNull CardView point) {
    this.rootView = rootView;
    this.background = background;
    this.day = day;
    this.dayTips = dayTips;
    this.point = point;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportMeinDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportMeinDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sport_mein_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportMeinDateBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.background;
      // The lookup result is cast to CardView on assignment; a view of another class with this id
      // throws ClassCastException rather than breaking out.
      CardView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.dayTips;
      TextView dayTips = ViewBindings.findChildViewById(rootView, id);
      if (dayTips == null) {
        break missingId;
      }

      id = R.id.point;
      CardView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSportMeinDateBinding((LinearLayout) rootView, background, day, dayTips,
          point);
    }
    // Example: if background and day are found but dayTips is not, id is R.id.dayTips here and
    // point is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
