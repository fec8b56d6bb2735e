/*
 * Declares typed fields for the image-crop layout, namely a crop view, a preview image and a title
 * bar, plus static ways to get a binding for it. The inflate overloads end in inflateInternal with
 * R.layout.ac_image_crop, and the bind overloads end in the library's bind with the same id.
 * Overloads without a component supply DataBindingUtil's default. The protected constructor stores
 * views a subclass has already located, and the final fields never change afterwards.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;
import com.lcw.library.imagepicker.simplecropview.CropImageView;

public abstract class AcImageCropBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView ivCrop;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * This layout has no nested bindings, only three direct views.
   */
  protected AcImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView ivCrop, ImageView ivPre, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCrop = ivCrop;
    this.ivPre = ivPre;
    this.titleBar = titleBar;
  }

  @NonNull
  public static AcImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AcImageCropBinding>inflateInternal(inflater, R.layout.ac_image_crop, root, attachToRoot, component);
  }

  @NonNull
  public static AcImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated view is returned detached.
    return ViewDataBinding.<AcImageCropBinding>inflateInternal(inflater, R.layout.ac_image_crop, null, false, component);
  }

  public static AcImageCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcImageCropBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from ac_image_crop, since bind looks the
    // binding up by that layout id.
    return (AcImageCropBinding)bind(component, view, R.layout.ac_image_crop);
  }
}
