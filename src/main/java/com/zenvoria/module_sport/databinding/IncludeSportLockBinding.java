/*
 * Wraps the include_sport_lock layout, whose root is a ShapeLinearLayout and whose children are
 * not exposed, so the binding holds only that root. Both inflate overloads end in bind, which
 * checks for null and casts.
 */
package com.zenvoria.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvoria.module_sport.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class IncludeSportLockBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  private IncludeSportLockBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSportLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSportLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_sport_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSportLockBinding bind(@NonNull View rootView) {
    // Needed here because, with no child lookups, nothing else would stop a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any root that is not a ShapeLinearLayout.
    return new IncludeSportLockBinding((ShapeLinearLayout) rootView);
  }
}
