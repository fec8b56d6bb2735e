/*
 * Gives typed access to four views of the fragment_diy_content layout: an ImageView and a TextView
 * for gain, the RecyclerView rvDiy and a plain View named vClickable. All four fields are final
 * and are assigned once in the constructor, in the order the subclass passes them. Each inflate
 * and bind overload ends in the library's inflateInternal or bind for
 * R.layout.fragment_diy_content. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;

public abstract class FragmentDiyContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGain;

  @NonNull
  public final RecyclerView rvDiy;

  @NonNull
  public final TextView tvGain;

  @NonNull
  public final View vClickable;

  /**
   * The subclass supplies views in this parameter order, which differs from their array slots, so
   * any reordering here must be matched there.
   */
  protected FragmentDiyContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGain,
      RecyclerView rvDiy,
      TextView tvGain,
      View vClickable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGain = ivGain;
    this.rvDiy = rvDiy;
    this.tvGain = tvGain;
    this.vClickable = vClickable;
  }

  @NonNull
  public static FragmentDiyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiyContentBinding>inflateInternal(inflater, R.layout.fragment_diy_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentDiyContentBinding>inflateInternal(inflater, R.layout.fragment_diy_content, null, false, component);
  }

  public static FragmentDiyContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiyContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDiyContentBinding)bind(component, view, R.layout.fragment_diy_content);
  }
}
