/*
 * Holds typed references to the ten child views of the layout_english_chat_item layout and a
 * bindable ChatMainViewModel slot. Its static factories either inflate that layout or bind a view
 * that is already inflated. Every factory ends in a ViewDataBinding call keyed to
 * R.layout.layout_english_chat_item, which picks the concrete subclass to build. The overloads
 * that take no component argument pass DataBindingUtil.getDefaultComponent(). The view fields are
 * final and set once in the constructor, while setViewModel is abstract so the subclass decides
 * what storing a model does to pending bindings.
 */
package com.dormerio.module_edftranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.lib_common.view.InterceptLongPressLinearLayout;
import com.dormerio.module_edftranslator.R;
import com.dormerio.module_edftranslator.viewmodel.ChatMainViewModel;

public abstract class LayoutEnglishChatItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivSpeaker1;

  @NonNull
  public final ImageView ivSpeaker2;

  @NonNull
  public final EditText tvSpeaker1;

  @NonNull
  public final TextView tvSpeaker11;

  @NonNull
  public final InterceptLongPressLinearLayout tvSpeaker11Parent;

  @NonNull
  public final TextView tvSpeaker2;

  @NonNull
  public final InterceptLongPressLinearLayout tvSpeaker2Parent;

  /**
   * Returned by getViewModel and null until a subclass setter stores a model, so callers of the
   * getter must handle null.
   */
  @Bindable
  protected ChatMainViewModel mViewModel;

  /**
   * Each view argument is stored exactly as passed; _localFieldCount tells the base class how many
   * observable fields the subclass watches.
   */
  protected LayoutEnglishChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, ImageView ivEdit, ImageView ivHeader, ImageView ivSpeaker1,
      ImageView ivSpeaker2, EditText tvSpeaker1, TextView tvSpeaker11,
      InterceptLongPressLinearLayout tvSpeaker11Parent, TextView tvSpeaker2,
      InterceptLongPressLinearLayout tvSpeaker2Parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.ivEdit = ivEdit;
    this.ivHeader = ivHeader;
    this.ivSpeaker1 = ivSpeaker1;
    this.ivSpeaker2 = ivSpeaker2;
    this.tvSpeaker1 = tvSpeaker1;
    this.tvSpeaker11 = tvSpeaker11;
    this.tvSpeaker11Parent = tvSpeaker11Parent;
    this.tvSpeaker2 = tvSpeaker2;
    this.tvSpeaker2Parent = tvSpeaker2Parent;
  }

  public abstract void setViewModel(@Nullable ChatMainViewModel viewModel);

  @Nullable
  public ChatMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutEnglishChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEnglishChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEnglishChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent and attach flag and returns the
    // binding tied to the new root; when attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutEnglishChatItemBinding>inflateInternal(inflater, R.layout.layout_english_chat_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEnglishChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEnglishChatItemBinding>inflateInternal(inflater, R.layout.layout_english_chat_item, null, false, component);
  }

  public static LayoutEnglishChatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEnglishChatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class from this layout id, so the cast holds only for a
    // view inflated from layout_english_chat_item.
    return (LayoutEnglishChatItemBinding)bind(component, view, R.layout.layout_english_chat_item);
  }
}
