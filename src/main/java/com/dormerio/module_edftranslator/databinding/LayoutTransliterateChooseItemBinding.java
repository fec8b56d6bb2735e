/*
 * Binds the layout_transliterate_choose_item layout: a LinearLayout root plus five required
 * children, one of them a LinearLayout named item. The inflate overloads feed bind, which resolves
 * the children in declaration order and constructs the binding only after all five are found.
 */
package com.dormerio.module_edftranslator.databinding;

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

import com.dormerio.module_edftranslator.R;

public final class LayoutTransliterateChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView choose;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvDownloadProgressValue;

  private LayoutTransliterateChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView choose, @NonNull LinearLayout item, @NonNull TextView text,
      @NonNull TextView text2, @NonNull TextView tvDownloadProgressValue) {
    this.rootView = rootView;
    this.choose = choose;
    this.item = item;
    this.text = text;
    this.text2 = text2;
    this.tvDownloadProgressValue = tvDownloadProgressValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransliterateChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransliterateChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so parent only provides layout params; the flag is honoured
    // by addView below.
    View root = inflater.inflate(R.layout.layout_transliterate_choose_item, parent, false);
    // Needs a non-null parent when attachToParent is true; a null one makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransliterateChooseItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Before each lookup id takes that child's ID, so after a break it names the first failure;
    // with text2 missing, choose, item and text resolve, id ends as the text2 ID and
    // getResourceName supplies the message.
    missingId: {
      id = R.id.choose;
      ImageView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tvDownloadProgressValue;
      TextView tvDownloadProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgressValue == null) {
        break missingId;
      }

      // Cast needs a LinearLayout root; another root class throws ClassCastException.
      return new LayoutTransliterateChooseItemBinding((LinearLayout) rootView, choose, item, text,
          text2, tvDownloadProgressValue);
    }
    // Only reached through a break, so id is the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
