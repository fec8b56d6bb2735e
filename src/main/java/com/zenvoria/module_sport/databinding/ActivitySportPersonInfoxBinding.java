/*
 * Declares typed view fields for a data-binding layout with a ConstraintLayout root, and leaves
 * the binding work to a concrete subclass. The static inflate and bind methods go through
 * ViewDataBinding, which creates the concrete instance for this layout id. The overloads without a
 * component use DataBindingUtil's default component, while the deprecated ones take the component
 * explicitly. Every field is assigned once in the constructor and never changes.
 */
package com.zenvoria.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvoria.module_sport.R;

public abstract class ActivitySportPersonInfoxBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerAge;

  @NonNull
  public final View dividerGender;

  @NonNull
  public final View dividerHeight;

  @NonNull
  public final View dividerWeight;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWoman;

  /**
   * A ConstraintLayout field named root. In the concrete subclass it receives slot 0 of the mapped
   * array, which is the same view passed as _root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeUnit;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWoman;

  @NonNull
  public final View viewAge;

  @NonNull
  public final View viewGender;

  @NonNull
  public final View viewHeight;

  @NonNull
  public final View viewWeight;

  /**
   * Subclasses pass the layout root as _root and the count of observed local fields as
   * _localFieldCount. The views follow in this exact parameter order, and the subclass has to
   * mirror it cast by cast.
   */
  protected ActivitySportPersonInfoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View dividerAge, View dividerGender, View dividerHeight, View dividerWeight,
      EditText etAge, EditText etHeight, EditText etWeight, AppCompatImageView ivBack,
      ImageView ivMan, ImageView ivWoman, ConstraintLayout root, TextView tvAge, TextView tvAgeUnit,
      TextView tvComplete, TextView tvGender, TextView tvHeight, TextView tvHeightUnit,
      TextView tvMan, AppCompatTextView tvTitle, TextView tvWeight, TextView tvWeightUnit,
      TextView tvWoman, View viewAge, View viewGender, View viewHeight, View viewWeight) {
    // The superclass stores the component and the root first, so the view fields are assigned only
    // after super has returned.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dividerAge = dividerAge;
    this.dividerGender = dividerGender;
    this.dividerHeight = dividerHeight;
    this.dividerWeight = dividerWeight;
    this.etAge = etAge;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.ivBack = ivBack;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.root = root;
    this.tvAge = tvAge;
    this.tvAgeUnit = tvAgeUnit;
    this.tvComplete = tvComplete;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvHeightUnit = tvHeightUnit;
    this.tvMan = tvMan;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWoman = tvWoman;
    this.viewAge = viewAge;
    this.viewGender = viewGender;
    this.viewHeight = viewHeight;
    this.viewWeight = viewWeight;
  }

  @NonNull
  public static ActivitySportPersonInfoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot is passed on to the inflater, which
    // handles attachment itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportPersonInfoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and binds the result, returning the concrete
    // subclass instance typed as this class.
    return ViewDataBinding.<ActivitySportPersonInfoxBinding>inflateInternal(inflater, R.layout.activity_sport_person_infox, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportPersonInfoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportPersonInfoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root gets no layout params from a container.
    return ViewDataBinding.<ActivitySportPersonInfoxBinding>inflateInternal(inflater, R.layout.activity_sport_person_infox, null, false, component);
  }

  @NonNull
  public static ActivitySportPersonInfoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportPersonInfoxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this view and layout id, and the cast narrows
    // it to this type.
    return (ActivitySportPersonInfoxBinding)bind(component, view, R.layout.activity_sport_person_infox);
  }
}
