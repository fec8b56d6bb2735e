/*
 * Exposes an image view, a text view and a plain View of a layout, with static factories to
 * inflate that layout or bind an existing view through the data binding runtime. Calls that omit
 * the component use the default component from DataBindingUtil. The deprecated component forms
 * pass the layout id on and return the runtime's binding typed as this class.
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

import com.dormerio.connex.R;

public abstract class ItemRvCustomizedMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tv1;

  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View v1;

  /**
   * Parameters arrive in name order (iv1, tv1, v1), not in the order the views were mapped.
   */
  protected ItemRvCustomizedMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1,
      TextView tv1,
      View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.tv1 = tv1;
    this.v1 = v1;
  }

  @NonNull
  public static ItemRvCustomizedMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCustomizedMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvCustomizedMoreBinding>inflateInternal(inflater, R.layout.item_rv_customized_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCustomizedMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCustomizedMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached.
    return ViewDataBinding.<ItemRvCustomizedMoreBinding>inflateInternal(inflater, R.layout.item_rv_customized_more, null, false, component);
  }

  public static ItemRvCustomizedMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCustomizedMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvCustomizedMoreBinding)bind(component, view, R.layout.item_rv_customized_more);
  }
}
