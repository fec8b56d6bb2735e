/*
 * Concrete binding for layout_english_chat_item. A static table gives each child view id a slot,
 * and mapBindings fills an 11-slot array from the root. The private constructor hands slots 1 to
 * 10 to the base class fields and keeps slot 0 as the root LinearLayout. No layout expressions are
 * bound, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package com.dormerio.module_edftranslator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormerio.lib_common.view.InterceptLongPressLinearLayout;
import com.dormerio.module_edftranslator.BR;
import com.dormerio.module_edftranslator.R;
import com.dormerio.module_edftranslator.viewmodel.ChatMainViewModel;

public class LayoutEnglishChatItemBindingImpl extends LayoutEnglishChatItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers index the bindings array; for example R.id.tvSpeaker1 maps to slot 3, which the
    // constructor casts to EditText for the tvSpeaker1 field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivEdit, 1);
    sViewsWithIds.put(R.id.itemLayout, 2);
    sViewsWithIds.put(R.id.tvSpeaker1, 3);
    sViewsWithIds.put(R.id.tvSpeaker11Parent, 4);
    sViewsWithIds.put(R.id.tvSpeaker11, 5);
    sViewsWithIds.put(R.id.ivSpeaker1, 6);
    sViewsWithIds.put(R.id.tvSpeaker2Parent, 7);
    sViewsWithIds.put(R.id.tvSpeaker2, 8);
    sViewsWithIds.put(R.id.ivSpeaker2, 9);
    sViewsWithIds.put(R.id.ivHeader, 10);
  }

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
   * 0x2.
   */
  private long mDirtyFlags = -1;

  public LayoutEnglishChatItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 11 covers slot 0 for the root plus the ten ids mapped in the static table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LayoutEnglishChatItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[1]
        , (ImageView) bindings[10]
        , (ImageView) bindings[6]
        , (ImageView) bindings[9]
        , (EditText) bindings[3]
        , (TextView) bindings[5]
        , (InterceptLongPressLinearLayout) bindings[4]
        , (TextView) bindings[8]
        , (InterceptLongPressLinearLayout) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag links this binding to root so that later binding lookups on the same view can
    // find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false, and a value of the wrong type
    // fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((ChatMainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the model; it neither sets a dirty bit nor requests a rebind.
   */
  public void setViewModel(@Nullable ChatMainViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a rebind does here, after which hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }
}
