/*
 * Declares ten view fields of the item_rv_noise_cancel layout and the static factories that create
 * or attach a binding for it. The fields include a SeekBar with a value TextView, a RadioButton, a
 * nested RecyclerView and a BlockGradientProgressView. The constructor takes the views in
 * alphabetical field order and stores each once. Every inflate overload ends in inflateInternal
 * with the layout id, and every bind overload ends in ViewDataBinding.bind. The shorter forms
 * supply DataBindingUtil's default component.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.BlockGradientProgressView;

public abstract class ItemRvNoiseCancelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout lllayoutAmbSound;

  @NonNull
  public final SeekBar pgBarVol;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final RecyclerView rvSub;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolValue;

  @NonNull
  public final BlockGradientProgressView viewAncProgress;

  /**
   * Subclasses must pass the views in this exact order. The parameters are typed, so a view of the
   * wrong kind fails at compile time, but two swapped TextViews or two swapped ImageViews would
   * compile and land in the wrong fields.
   */
  protected ItemRvNoiseCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoto,
      ImageView ivStart,
      LinearLayout lllayoutAmbSound,
      SeekBar pgBarVol,
      RadioButton rbSelect,
      RecyclerView rvSub,
      TextView tvSubTitle,
      TextView tvTitle,
      TextView tvVolValue,
      BlockGradientProgressView viewAncProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoto = ivGoto;
    this.ivStart = ivStart;
    this.lllayoutAmbSound = lllayoutAmbSound;
    this.pgBarVol = pgBarVol;
    this.rbSelect = rbSelect;
    this.rvSub = rvSub;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvVolValue = tvVolValue;
    this.viewAncProgress = viewAncProgress;
  }

  @NonNull
  public static ItemRvNoiseCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so the deprecated overload below does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNoiseCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvNoiseCancelBinding>inflateInternal(inflater, R.layout.item_rv_noise_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvNoiseCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNoiseCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the root to a container itself.
    return ViewDataBinding.<ItemRvNoiseCancelBinding>inflateInternal(inflater, R.layout.item_rv_noise_cancel, null, false, component);
  }

  public static ItemRvNoiseCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvNoiseCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class built over the view, so the cast holds only for a
    // view inflated from item_rv_noise_cancel.
    return (ItemRvNoiseCancelBinding)bind(component, view, R.layout.item_rv_noise_cancel);
  }
}
