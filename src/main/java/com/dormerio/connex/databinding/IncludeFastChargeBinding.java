/*
 * Binds the include_fast_charge layout through view binding. inflate builds the view tree, and
 * bind looks up one image view and four shaped text views by id, failing at once when any of them
 * is absent. The root must be a ConstraintLayout; it is stored twice, as the private rootView that
 * getRoot returns and as the public root field. Nothing is observed or rebound after construction,
 * so the fields are plain final references.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.connex.R;
import com.hjq.shape.view.ShapeTextView;

public final class IncludeFastChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeTextView tv0;

  @NonNull
  public final ShapeTextView tv1;

  @NonNull
  public final ShapeTextView tv2;

  @NonNull
  public final ShapeTextView tvTitle;

  private IncludeFastChargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ConstraintLayout root, @NonNull ShapeTextView tv0, @NonNull ShapeTextView tv1,
      @NonNull ShapeTextView tv2, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.root = root;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFastChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFastChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the view itself. The parent, when
    // given, still supplies layout params for the new root. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_fast_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, never the parent, even after the view has been
    // attached.
    return bind(root);
  }

  @NonNull
  public static IncludeFastChargeBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup tried, so a break out of the block leaves it
    // pointing at the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block. Only a run through to the end returns a
    // binding, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // No lookup is done for root because it is the passed-in view; the cast throws
      // ClassCastException if that view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv0;
      ShapeTextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      ShapeTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      ShapeTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeFastChargeBinding((ConstraintLayout) rootView, iv, root, tv0, tv1, tv2,
          tvTitle);
    }
    // Example: if iv and tv0 were found but tv1 was not, id is R.id.tv1 here, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its full resource name, such as "com.dormerio.connex:id/tv1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
