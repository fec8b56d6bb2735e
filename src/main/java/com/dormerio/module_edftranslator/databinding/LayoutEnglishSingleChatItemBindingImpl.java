/*
 * Concrete binding for layout_english_single_chat_item. The static table assigns each child id a
 * slot, mapBindings fills a 5-slot array from the root, and the constructor passes slots 1 to 4 to
 * the base fields while keeping slot 0 as the root. No expressions are bound, so the dirty flag
 * only marks a requested rebind, and executeBindings clears it.
 */
package com.dormerio.module_edftranslator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormerio.module_edftranslator.BR;
import com.dormerio.module_edftranslator.R;
import com.dormerio.module_edftranslator.viewmodel.ChatMainViewModel;

public class LayoutEnglishSingleChatItemBindingImpl extends LayoutEnglishSingleChatItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Example of the mapping: R.id.pbSource goes to slot 4, which the constructor casts to
    // ProgressBar for pbSource.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemLayout, 1);
    sViewsWithIds.put(R.id.tvSpeaker1, 2);
    sViewsWithIds.put(R.id.ivSpeaker1, 3);
    sViewsWithIds.put(R.id.pbSource, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public LayoutEnglishSingleChatItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 5 is slot 0 for the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutEnglishSingleChatItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // With 0 local fields nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[3]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings true until executeBindings resets the flag.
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
    // Ids other than BR.viewModel return false; a value that is not a ChatMainViewModel throws
    // ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((ChatMainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model without marking anything dirty or requesting a rebind.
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
      mDirtyFlags = 0;
    }
  }
}
