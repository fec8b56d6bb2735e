/*
 * Gives typed access to the views of the ac_ambient_light_setting_detail layout. The static
 * inflate and bind methods ask the data binding library to build or look up the binding, and the
 * library creates AcAmbientLightSettingDetailBindingImpl, which maps the view tree and hands each
 * view to the protected constructor. Every field is final and set once in that constructor, so
 * callers can read the views as soon as inflate or bind returns. The layout binds no variables, so
 * the screen that holds the binding drives these views directly.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.CircleTextView;
import com.dormerio.lib_common.view.TitleBarView;
import com.dormerio.lib_common.view.colorpicker.ColorPickerView;
import com.dormerio.lib_common.view.seekarc.SeekArc;

/**
 * Abstract so that only the Impl subclass, which knows each view's slot in the mapped tree, is
 * ever built; callers hold this type.
 */
public abstract class AcAmbientLightSettingDetailBinding extends ViewDataBinding {
  @NonNull
  public final SeekArc brightnessProgress;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final EditText etB;

  @NonNull
  public final EditText etColor;

  @NonNull
  public final EditText etG;

  @NonNull
  public final EditText etR;

  @NonNull
  public final ImageView ivAddColor;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llG;

  @NonNull
  public final LinearLayout llR;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final CircleTextView tvCurColor;

  @NonNull
  public final TextView tvTipBrightness;

  /**
   * The fifteen view arguments follow the field order. The subclass must pass each slot in this
   * same order. Swapping two arguments of the same type, such as etR and etG, still compiles but
   * points the fields at the wrong boxes.
   */
  protected AcAmbientLightSettingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekArc brightnessProgress,
      ColorPickerView colorPickerView,
      EditText etB,
      EditText etColor,
      EditText etG,
      EditText etR,
      ImageView ivAddColor,
      LinearLayout llB,
      LinearLayout llColor,
      LinearLayout llG,
      LinearLayout llR,
      RecyclerView rvColor,
      TitleBarView titleBar,
      CircleTextView tvCurColor,
      TextView tvTipBrightness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessProgress = brightnessProgress;
    this.colorPickerView = colorPickerView;
    this.etB = etB;
    this.etColor = etColor;
    this.etG = etG;
    this.etR = etR;
    this.ivAddColor = ivAddColor;
    this.llB = llB;
    this.llColor = llColor;
    this.llG = llG;
    this.llR = llR;
    this.rvColor = rvColor;
    this.titleBar = titleBar;
    this.tvCurColor = tvCurColor;
    this.tvTipBrightness = tvTipBrightness;
  }

  /**
   * Uses DataBindingUtil's default component. Pass the future parent as root so the XML root's
   * layout params are resolved against it, and pass attachToRoot true to add the view to that
   * parent at once.
   */
  @NonNull
  public static AcAmbientLightSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAmbientLightSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding the library
    // builds for it, typed as this class.
    return ViewDataBinding.<AcAmbientLightSettingDetailBinding>inflateInternal(inflater, R.layout.ac_ambient_light_setting_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AcAmbientLightSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the XML are not applied until the view is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAmbientLightSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcAmbientLightSettingDetailBinding>inflateInternal(inflater, R.layout.ac_ambient_light_setting_detail, null, false, component);
  }

  /**
   * The view must have been inflated from this same layout; the mapper chooses the binding class
   * by layout id.
   */
  public static AcAmbientLightSettingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAmbientLightSettingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id and casts the result to this type.
    return (AcAmbientLightSettingDetailBinding)bind(component, view, R.layout.ac_ambient_light_setting_detail);
  }
}
