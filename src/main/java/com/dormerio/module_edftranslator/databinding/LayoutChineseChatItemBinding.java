/*
 * Exposes the views of the layout_chinese_chat_item layout as public final fields and supplies the
 * static ways to get a binding for it. The inflate overloads build a new view tree from the
 * layout, and the bind overloads attach to a view tree that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones that take
 * one. The constructor is protected, so a subclass creates the instance and passes in every view.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.lib_common.view.InterceptLongPressLinearLayout;
import com.dormerio.module_edftranslator.R;

public abstract class LayoutChineseChatItemBinding extends ViewDataBinding {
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
   * Views arrive in this exact order from a subclass. _localFieldCount is the number of observed
   * fields it tracks.
   */
  protected LayoutChineseChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout,
      ImageView ivEdit,
      ImageView ivHeader,
      ImageView ivSpeaker1,
      ImageView ivSpeaker2,
      EditText tvSpeaker1,
      TextView tvSpeaker11,
      InterceptLongPressLinearLayout tvSpeaker11Parent,
      TextView tvSpeaker2,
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

  @NonNull
  public static LayoutChineseChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component through, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChineseChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_chinese_chat_item under root and attaches the result only if attachToRoot is
    // true. The cast is safe only because the layout id fixes the binding type.
    return ViewDataBinding.<LayoutChineseChatItemBinding>inflateInternal(inflater, R.layout.layout_chinese_chat_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChineseChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller has to add the root view somewhere
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChineseChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout params from a container.
    return ViewDataBinding.<LayoutChineseChatItemBinding>inflateInternal(inflater, R.layout.layout_chinese_chat_item, null, false, component);
  }

  public static LayoutChineseChatItemBinding bind(@NonNull View view) {
    // The view must come from layout_chinese_chat_item, or the cast in the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChineseChatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind reuses a binding already stored on the view, or creates one for this layout
    // id.
    return (LayoutChineseChatItemBinding)bind(component, view, R.layout.layout_chinese_chat_item);
  }
}
