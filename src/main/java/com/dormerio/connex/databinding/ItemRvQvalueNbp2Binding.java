/*
 * Wraps the item_rv_qvalue_nbp2 layout, whose LinearLayout root holds one KnobView. The inflate
 * overloads create the view tree and hand it to bind, which resolves the knob by id; a binding is
 * returned only if that lookup succeeds.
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
import com.dormerio.lib_common.view.KnobView;

public final class ItemRvQvalueNbp2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KnobView knobView;

  private ItemRvQvalueNbp2Binding(@NonNull LinearLayout rootView, @NonNull KnobView knobView) {
    this.rootView = rootView;
    this.knobView = knobView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvQvalueNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvQvalueNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_qvalue_nbp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvQvalueNbp2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared throw below, with id still
    // holding the resource that was missing. The cast at the end throws ClassCastException if the
    // root is not a LinearLayout.
    missingId: {
      id = R.id.knob_view;
      KnobView knobView = ViewBindings.findChildViewById(rootView, id);
      if (knobView == null) {
        break missingId;
      }

      return new ItemRvQvalueNbp2Binding((LinearLayout) rootView, knobView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
