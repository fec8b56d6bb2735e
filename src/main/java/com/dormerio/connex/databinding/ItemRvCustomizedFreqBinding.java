/*
 * Binds a layout whose LinearLayout root holds one text view, using plain view binding rather than
 * the data binding runtime. inflate creates the tree and always finishes through bind, which finds
 * the text view by id or throws.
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

public final class ItemRvCustomizedFreqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView freqTv;

  private ItemRvCustomizedFreqBinding(@NonNull LinearLayout rootView, @NonNull TextView freqTv) {
    this.rootView = rootView;
    this.freqTv = freqTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvCustomizedFreqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvCustomizedFreqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added after inflation, so a null
    // parent with true fails there.
    View root = inflater.inflate(R.layout.item_rv_customized_freq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvCustomizedFreqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.freq_tv;
      TextView freqTv = ViewBindings.findChildViewById(rootView, id);
      if (freqTv == null) {
        break missingId;
      }

      return new ItemRvCustomizedFreqBinding((LinearLayout) rootView, freqTv);
    }
    // Only one lookup exists, so the message always names freq_tv. getResourceName gives the full
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
