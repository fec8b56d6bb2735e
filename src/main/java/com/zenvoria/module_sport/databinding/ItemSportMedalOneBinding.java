/*
 * Binds the item_sport_medal_one layout: a LinearLayout root with a medal image, a tip text and a
 * SportProgressBar from this module's view package. Callers inflate it, optionally into a parent,
 * or pass an existing view to bind. bind resolves medalImage, medalTips and progress in that order
 * and throws with the resource name of the first one not found, so every returned binding holds
 * all three views.
 */
package com.zenvoria.module_sport.databinding;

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

import com.zenvoria.module_sport.R;
import com.zenvoria.module_sport.view.sport_mein.SportProgressBar;

public final class ItemSportMedalOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final TextView medalTips;

  @NonNull
  public final SportProgressBar progress;

  private ItemSportMedalOneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView medalImage, @NonNull TextView medalTips,
      @NonNull SportProgressBar progress) {
    this.rootView = rootView;
    this.medalImage = medalImage;
    this.medalTips = medalTips;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportMedalOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportMedalOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind always receives the layout root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_sport_medal_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportMedalOneBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.medalImage;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.medalTips;
      TextView medalTips = ViewBindings.findChildViewById(rootView, id);
      if (medalTips == null) {
        break missingId;
      }

      id = R.id.progress;
      // The lookup result is cast to SportProgressBar on assignment, so the view with this id must
      // be of that class or ClassCastException is thrown.
      SportProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemSportMedalOneBinding((LinearLayout) rootView, medalImage, medalTips, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with the image and tip present but no progress view, id is R.id.progress here and
    // the message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
