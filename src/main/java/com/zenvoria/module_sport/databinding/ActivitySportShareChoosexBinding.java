/*
 * View binding for the activity_sport_share_choosex layout, whose root is a RelativeLayout.
 * inflate creates the tree unattached, adds it to the parent on request, then calls bind. bind
 * looks up five children by ID in a fixed order and builds the binding only when all five are
 * present; otherwise it throws an exception naming the first missing ID.
 */
package com.zenvoria.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvoria.module_sport.R;

public final class ActivitySportShareChoosexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView intoMask;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView share;

  @NonNull
  public final ViewPager2 shareViewPager;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind after all five lookups succeed, so every field is non-null.
   */
  private ActivitySportShareChoosexBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView intoMask, @NonNull AppCompatImageView ivBack, @NonNull TextView share,
      @NonNull ViewPager2 shareViewPager, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.intoMask = intoMask;
    this.ivBack = ivBack;
    this.share = share;
    this.shareViewPager = shareViewPager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportShareChoosexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportShareChoosexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not the parent.
    // Attaching is done separately below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_share_choosex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportShareChoosexBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. If share and
    // shareViewPager are both missing, the message names share, because share is checked first.
    missingId: {
      id = R.id.intoMask;
      ImageView intoMask = ViewBindings.findChildViewById(rootView, id);
      if (intoMask == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareViewPager;
      ViewPager2 shareViewPager = ViewBindings.findChildViewById(rootView, id);
      if (shareViewPager == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivitySportShareChoosexBinding((RelativeLayout) rootView, intoMask, ivBack,
          share, shareViewPager, tvTitle);
    }
    // The ID's resource name is used so the message shows which view is missing, not a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
