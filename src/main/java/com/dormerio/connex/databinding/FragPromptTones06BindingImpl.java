/*
 * Concrete binding for frag_prompt_tones_06 that only attaches three included layouts; it has no
 * variables or observed fields. mapBindings walks the inflated tree and fills a four-slot array:
 * root at 0, then layoutSw, layoutSw2 and layoutSw3 at 1 to 3. The private constructor wraps each
 * included view with ItemViewSwBinding.bind. A single dirty bit is set by invalidateAll and
 * cleared by executeBindings.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormerio.connex.R;

public class FragPromptTones06BindingImpl extends FragPromptTones06Binding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot indices here must match the bindings[1..3] reads in the private constructor.
    sViewsWithIds.put(R.id.layoutSw, 1);
    sViewsWithIds.put(R.id.layoutSw2, 2);
    sViewsWithIds.put(R.id.layoutSw3, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragPromptTones06BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragPromptTones06BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // the included layouts come in as plain views and are bound here
    super(bindingComponent, root, 0
      , bindings[1] != null ? ItemViewSwBinding.bind((View) bindings[1]) : null
      , bindings[2] != null ? ItemViewSwBinding.bind((View) bindings[2]) : null
      , bindings[3] != null ? ItemViewSwBinding.bind((View) bindings[3]) : null
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the root's layout tag, then setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used. Anything nonzero makes hasPendingBindings true until executeBindings
        // runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
