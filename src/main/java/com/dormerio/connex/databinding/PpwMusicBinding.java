/*
 * Binds the ppw_music layout through view binding. It exposes nine views of a LinearLayout root:
 * five ImageViews (ivClose, ivEnd, ivMid, ivProduct, ivStart), a SeekBar, pgBarVol, and three
 * TextViews (tvContent, tvTitle, tvVolValue). inflate builds the tree and passes it to bind, which
 * looks each view up by ID in that fixed order. A binding is created only when all nine are
 * present; otherwise it throws a NullPointerException naming the first ID not found.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.connex.R;

public final class PpwMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivMid;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final SeekBar pgBarVol;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolValue;

  /**
   * Arguments follow the same order as the lookups in bind; every one was null-checked before this
   * call.
   */
  private PpwMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivEnd, @NonNull ImageView ivMid, @NonNull ImageView ivProduct,
      @NonNull ImageView ivStart, @NonNull SeekBar pgBarVol, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvVolValue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivEnd = ivEnd;
    this.ivMid = ivMid;
    this.ivProduct = ivProduct;
    this.ivStart = ivStart;
    this.pgBarVol = pgBarVol;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvVolValue = tvVolValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is used only for layout parameters; the view is attached
    // below, so a null parent with attachToParent true would throw.
    View root = inflater.inflate(R.layout.ppw_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that, once a lookup fails, the code after the labeled
      // block reports that view's ID.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      // Lookups stop at the first failure: if ivEnd is found but ivMid and ivProduct are both
      // missing, only ivMid is reported.
      id = R.id.ivMid;
      ImageView ivMid = ViewBindings.findChildViewById(rootView, id);
      if (ivMid == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      // findChildViewById is generic, so the SeekBar type comes from this declaration; a view with
      // this ID of another type would fail with ClassCastException rather than the missing-view
      // error.
      id = R.id.pgBarVol;
      SeekBar pgBarVol = ViewBindings.findChildViewById(rootView, id);
      if (pgBarVol == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvVolValue is the last check; the constructor runs only after all nine lookups succeed.
      id = R.id.tvVolValue;
      TextView tvVolValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVolValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PpwMusicBinding((LinearLayout) rootView, ivClose, ivEnd, ivMid, ivProduct, ivStart,
          pgBarVol, tvContent, tvTitle, tvVolValue);
    }
    // getResourceName yields the full name, for example com.dormerio.connex:id/pgBarVol, for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
