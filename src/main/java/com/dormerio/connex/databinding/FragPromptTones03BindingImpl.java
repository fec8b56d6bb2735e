/*
 * Concrete binding for frag_prompt_tones_03, which has no variables or expressions: it only wires
 * the two included layouts and tracks a dirty flag. The public constructor maps the inflated tree
 * into a three-slot array. The private constructor binds slots 1 and 2 as ItemViewSwBinding and
 * keeps slot 0 as the root LinearLayout. invalidateAll then schedules a pass whose executeBindings
 * just clears the flag.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormerio.connex.R;

public class FragPromptTones03BindingImpl extends FragPromptTones03Binding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each included layout's id to its slot in the bindings array; slot 0 is reserved for the
    // root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layoutSw, 1);
    sViewsWithIds.put(R.id.layoutSw2, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragPromptTones03BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the slot count: the root plus layoutSw and layoutSw2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragPromptTones03BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // the included layouts come in as plain views and are bound here
    super(bindingComponent, root, 0
      , bindings[1] != null ? ItemViewSwBinding.bind((View) bindings[1]) : null
      , bindings[2] != null ? ItemViewSwBinding.bind((View) bindings[2]) : null
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag on the root. setRootTag then stores this binding on the root, so the
    // view can be traced back to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The dirty flag starts with all bits set and is narrowed here to the one bit in use,
        // since nothing else is tracked. requestRebind queues executeBindings, which resets it to
        // 0.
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
