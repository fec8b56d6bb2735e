/*
 * Binds the item_rv_gain_sb_nbsp2 layout, a LinearLayout root containing one VerticalRangeSeekBar
 * from the jaygoo widget library. inflate builds the tree and passes its root to bind, which
 * returns a binding only once the seek bar is found. Otherwise bind throws a NullPointerException
 * carrying the seek bar's resource name.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.connex.R;
import com.jaygoo.widget.VerticalRangeSeekBar;

public final class ItemRvGainSbNbsp2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalRangeSeekBar rangeSb;

  private ItemRvGainSbNbsp2Binding(@NonNull LinearLayout rootView,
      @NonNull VerticalRangeSeekBar rangeSb) {
    this.rootView = rootView;
    this.rangeSb = rangeSb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvGainSbNbsp2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvGainSbNbsp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the parent shape the layout params, while inflate
    // still returns the item root that bind expects.
    View root = inflater.inflate(R.layout.item_rv_gain_sb_nbsp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvGainSbNbsp2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource id is range_sb; the field uses the camel-case name rangeSb.
      id = R.id.range_sb;
      VerticalRangeSeekBar rangeSb = ViewBindings.findChildViewById(rootView, id);
      if (rangeSb == null) {
        break missingId;
      }

      return new ItemRvGainSbNbsp2Binding((LinearLayout) rootView, rangeSb);
    }
    // Only reached after the break; the message carries the full resource name of range_sb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
