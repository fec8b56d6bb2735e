/*
 * Gives typed access to the views of the activity_customized_rename layout: a text field, a clear
 * icon and a title bar. The static inflate overloads create the tree from this layout id, and the
 * bind overloads attach to a tree already inflated. Each path ends in a ViewDataBinding helper
 * that returns the concrete subclass. That subclass's constructor sets the three final fields.
 * Overloads without a component use DataBindingUtil's default one.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class ActivityCustomizedRenameBinding extends ViewDataBinding {
  /**
   * An AppCompatEditText, so callers read and change the text through this field.
   */
  @NonNull
  public final AppCompatEditText ediName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Assigns in parameter order; the subclass must cast the matching slots in the same order.
   */
  protected ActivityCustomizedRenameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText ediName, ImageView ivClear, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ediName = ediName;
    this.ivClear = ivClear;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCustomizedRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attachToParent decides whether the root is added to
    // it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomizedRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates by layout id, so the registered binding type for this layout is returned.
    return ViewDataBinding.<ActivityCustomizedRenameBinding>inflateInternal(inflater, R.layout.activity_customized_rename, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCustomizedRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomizedRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityCustomizedRenameBinding>inflateInternal(inflater, R.layout.activity_customized_rename, null, false, component);
  }

  @NonNull
  public static ActivityCustomizedRenameBinding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomizedRenameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an inflated view of this layout and casts the result to this type.
    return (ActivityCustomizedRenameBinding)bind(component, view, R.layout.activity_customized_rename);
  }
}
