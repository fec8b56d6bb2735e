/*
 * Holds typed references to the four child views of layout_english_single_chat_item (a container,
 * an image, a progress bar and a text view) and a bindable ChatMainViewModel slot. Its static
 * factories inflate that layout or bind an existing view. All of them end in a ViewDataBinding
 * call keyed to R.layout.layout_english_single_chat_item, and the overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(). The subclass implements setViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.module_edftranslator.R;
import com.dormerio.module_edftranslator.viewmodel.ChatMainViewModel;

public abstract class LayoutEnglishSingleChatItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivSpeaker1;

  @NonNull
  public final ProgressBar pbSource;

  @NonNull
  public final TextView tvSpeaker1;

  /**
   * Read by getViewModel and null until the subclass setter stores a model.
   */
  @Bindable
  protected ChatMainViewModel mViewModel;

  /**
   * The four view arguments are kept as final fields; _localFieldCount is passed to the base class
   * unchanged.
   */
  protected LayoutEnglishSingleChatItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemLayout, ImageView ivSpeaker1, ProgressBar pbSource,
      TextView tvSpeaker1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.ivSpeaker1 = ivSpeaker1;
    this.pbSource = pbSource;
    this.tvSpeaker1 = tvSpeaker1;
  }

  public abstract void setViewModel(@Nullable ChatMainViewModel viewModel);

  @Nullable
  public ChatMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutEnglishSingleChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEnglishSingleChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEnglishSingleChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates under root and attaches only when attachToRoot is true; otherwise
    // root just supplies layout parameters.
    return ViewDataBinding.<LayoutEnglishSingleChatItemBinding>inflateInternal(inflater, R.layout.layout_english_single_chat_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEnglishSingleChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEnglishSingleChatItemBinding>inflateInternal(inflater, R.layout.layout_english_single_chat_item, null, false, component);
  }

  public static LayoutEnglishSingleChatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEnglishSingleChatItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_english_single_chat_item, because
    // the base bind picks the class by that id.
    return (LayoutEnglishSingleChatItemBinding)bind(component, view, R.layout.layout_english_single_chat_item);
  }
}
