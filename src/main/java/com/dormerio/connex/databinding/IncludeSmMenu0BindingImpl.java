/*
 * Concrete binding for include_sm_menu0. Two children are mapped to slots 1 and 2, and the root,
 * in slot 0, is used directly as the llM0 field rather than kept as a separate view. As in the
 * other bindings with no variables, a dirty flag records whether a rebind is pending: it is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.dormerio.connex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dormerio.connex.R;

public class IncludeSmMenu0BindingImpl extends IncludeSmMenu0Binding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rbM0Left, 1);
    sViewsWithIds.put(R.id.rbM0Right, 2);
  }

  public IncludeSmMenu0BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus rbM0Left and rbM0Right.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IncludeSmMenu0BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.hjq.shape.layout.ShapeLinearLayout) bindings[0]
      , (com.hjq.shape.view.ShapeTextView) bindings[1]
      , (com.hjq.shape.view.ShapeTextView) bindings[2]
      );
    // llM0 is the root from slot 0, so this clears the root's tag; setRootTag then records this
    // binding on the same view.
    this.llM0.setTag(null);
    setRootTag(root);
    // Overrides the all-ones field initializer with 1, marking one pending rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Keeps no value and returns true for any id.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only the flag is reset. No view is changed here.
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so this never asks for a rebind.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
