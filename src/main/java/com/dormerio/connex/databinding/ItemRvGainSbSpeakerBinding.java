/*
 * Binds the item_rv_gain_sb_speaker layout, exposing a VerticalRangeSeekBar and two TextViews
 * under a LinearLayout root. inflate creates the tree and bind looks up the three children in
 * order, returning a binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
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
import com.jaygoo.widget.VerticalRangeSeekBar;

public final class ItemRvGainSbSpeakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalRangeSeekBar sbRange;

  @NonNull
  public final TextView tvFreq;

  @NonNull
  public final TextView tvGain;

  private ItemRvGainSbSpeakerBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalRangeSeekBar sbRange, @NonNull TextView tvFreq, @NonNull TextView tvGain) {
    this.rootView = rootView;
    this.sbRange = sbRange;
    this.tvFreq = tvFreq;
    this.tvGain = tvGain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvGainSbSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvGainSbSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_rv_gain_sb_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvGainSbSpeakerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run sbRange, tvFreq, tvGain; if both tvFreq and tvGain are missing, id still holds
    // tvFreq at the break and that is the name reported.
    missingId: {
      id = R.id.sbRange;
      VerticalRangeSeekBar sbRange = ViewBindings.findChildViewById(rootView, id);
      if (sbRange == null) {
        break missingId;
      }

      id = R.id.tvFreq;
      TextView tvFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvFreq == null) {
        break missingId;
      }

      id = R.id.tvGain;
      TextView tvGain = ViewBindings.findChildViewById(rootView, id);
      if (tvGain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemRvGainSbSpeakerBinding((LinearLayout) rootView, sbRange, tvFreq, tvGain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
