/*
 * Concrete binding for include_health_info. A static table gives each of five children a slot from
 * 1 to 5, mapBindings fills a six-slot array from the root ConstraintLayout, and the private
 * constructor casts the slots into the parent's fields. With no bound variables, the only state is
 * a dirty flag: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.dormerio.connex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dormerio.connex.R;

public class IncludeHealthInfoBindingImpl extends IncludeHealthInfoBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // For example, R.id.ivHiEnd takes slot 4, and the constructor passes that slot as ivHiEnd.
    sViewsWithIds.put(R.id.ivHiStart, 1);
    sViewsWithIds.put(R.id.tvHiValue, 2);
    sViewsWithIds.put(R.id.tvHiUnit, 3);
    sViewsWithIds.put(R.id.ivHiEnd, 4);
    sViewsWithIds.put(R.id.tvHiTime, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public IncludeHealthInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 6 covers the root in slot 0 plus five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private IncludeHealthInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes ivHiEnd, ivHiStart, tvHiTime, tvHiUnit, tvHiValue in that order, so the
    // slots are read as 4, 1, 5, 3, 2.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer set every bit, and leaves just bit 0 set so a rebind is
    // pending.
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
      // Returns true for every id without keeping the value.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because zero local fields are observed.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
