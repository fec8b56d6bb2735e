/*
 * Connects the ppw_customized_freq layout, rooted in a ShapeConstraintLayout, to ten required
 * children: five WheelViews, three TextViews, a View and a LinearLayout. The inflate overloads
 * inflate the layout resource and always finish in bind. bind looks up each id in turn and calls
 * the private constructor only if every lookup is non-null. Otherwise bind throws
 * NullPointerException with the resource name of the first missing id. The fields are final, so a
 * binding always refers to the views found at bind time.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.zyyoona7.wheel.WheelView;

public final class PpwCustomizedFreqBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * The five WheelView fields use camelCase names, while their ids are snake_case (freq_five_wv
   * and so on), so a layout rename must follow the id, not the field name.
   */
  @NonNull
  public final WheelView freqFiveWv;

  @NonNull
  public final WheelView freqFourWv;

  @NonNull
  public final WheelView freqOneWv;

  @NonNull
  public final WheelView freqThreeWv;

  @NonNull
  public final WheelView freqTwoWv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v;

  @NonNull
  public final LinearLayout v1;

  /**
   * The parameter order here must match the argument order in bind's constructor call, since
   * several adjacent parameters share the WheelView type and a swap would still compile.
   */
  private PpwCustomizedFreqBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull WheelView freqFiveWv, @NonNull WheelView freqFourWv, @NonNull WheelView freqOneWv,
      @NonNull WheelView freqThreeWv, @NonNull WheelView freqTwoWv, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull View v,
      @NonNull LinearLayout v1) {
    this.rootView = rootView;
    this.freqFiveWv = freqFiveWv;
    this.freqFourWv = freqFourWv;
    this.freqOneWv = freqOneWv;
    this.freqThreeWv = freqThreeWv;
    this.freqTwoWv = freqTwoWv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.v = v;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwCustomizedFreqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwCustomizedFreqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for layout params only; attachToRoot is false.
    View root = inflater.inflate(R.layout.ppw_customized_freq, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; inflate(inflater) passes null together with false and
      // never reaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwCustomizedFreqBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups run in the alphabetical order of the resource names (five, four, one, three, two),
    // not in numeric order, and this order decides which missing id is reported.
    missingId: {
      id = R.id.freq_five_wv;
      WheelView freqFiveWv = ViewBindings.findChildViewById(rootView, id);
      if (freqFiveWv == null) {
        break missingId;
      }

      id = R.id.freq_four_wv;
      WheelView freqFourWv = ViewBindings.findChildViewById(rootView, id);
      if (freqFourWv == null) {
        break missingId;
      }

      id = R.id.freq_one_wv;
      WheelView freqOneWv = ViewBindings.findChildViewById(rootView, id);
      if (freqOneWv == null) {
        break missingId;
      }

      id = R.id.freq_three_wv;
      WheelView freqThreeWv = ViewBindings.findChildViewById(rootView, id);
      if (freqThreeWv == null) {
        break missingId;
      }

      id = R.id.freq_two_wv;
      WheelView freqTwoWv = ViewBindings.findChildViewById(rootView, id);
      if (freqTwoWv == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Declared as LinearLayout, so a view of another class under R.id.v1 throws
      // ClassCastException at this assignment rather than breaking out.
      id = R.id.v1;
      LinearLayout v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The root is cast to ShapeConstraintLayout, so the layout's root element must be that class
      // or a subclass.
      return new PpwCustomizedFreqBinding((ShapeConstraintLayout) rootView, freqFiveWv, freqFourWv,
          freqOneWv, freqThreeWv, freqTwoWv, tvCancel, tvConfirm, tvTitle, v, v1);
    }
    // id still holds the failed lookup; for example, a missing freq_three_wv after the first two
    // lookups succeed yields a name ending in id/freq_three_wv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
