/*
 * Exposes the four views of the layout_chinese_single_chat_item layout as public final fields and
 * gives the static inflate and bind factories for it. The short overloads pass DataBindingUtil's
 * default component to the deprecated overloads that accept one. A subclass builds the instance
 * through the protected constructor and hands over each view.
 */
package com.dormerio.module_edftranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.module_edftranslator.R;

public abstract class LayoutChineseSingleChatItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivSpeaker1;

  @NonNull
  public final ProgressBar pbSource;

  @NonNull
  public final TextView tvSpeaker1;

  /**
   * A subclass passes the views in this order. _localFieldCount is the number of observed fields.
   */
  protected LayoutChineseSingleChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout,
      ImageView ivSpeaker1,
      ProgressBar pbSource,
      TextView tvSpeaker1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.ivSpeaker1 = ivSpeaker1;
    this.pbSource = pbSource;
    this.tvSpeaker1 = tvSpeaker1;
  }

  @NonNull
  public static LayoutChineseSingleChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChineseSingleChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding is created, and that is what makes the cast safe.
    return ViewDataBinding.<LayoutChineseSingleChatItemBinding>inflateInternal(inflater, R.layout.layout_chinese_single_chat_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChineseSingleChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChineseSingleChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutChineseSingleChatItemBinding>inflateInternal(inflater, R.layout.layout_chinese_single_chat_item, null, false, component);
  }

  public static LayoutChineseSingleChatItemBinding bind(@NonNull View view) {
    // The view must be inflated from layout_chinese_single_chat_item for the cast below to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChineseSingleChatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view, or creates one for this layout.
    return (LayoutChineseSingleChatItemBinding)bind(component, view, R.layout.layout_chinese_single_chat_item);
  }
}
