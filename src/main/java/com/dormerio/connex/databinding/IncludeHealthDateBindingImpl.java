/*
 * Concrete binding for include_health_date. A static id table assigns seven children to slots 1 to
 * 7, mapBindings fills an eight-slot array from the root, and the constructor casts those slots
 * into the parent's fields, keeping slot 0 as the root ShapeLinearLayout. With no variables or
 * observed fields, the single dirty bit only records whether a rebind is pending: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.dormerio.connex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dormerio.connex.R;

public class IncludeHealthDateBindingImpl extends IncludeHealthDateBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here are what the constructor indexes by; for example R.id.tvTimeYear takes
    // slot 7, which is cast to ShapeTextView and passed as tvTimeYear.
    sViewsWithIds.put(R.id.tvTimeDay, 1);
    sViewsWithIds.put(R.id.v1, 2);
    sViewsWithIds.put(R.id.tvTimeWeek, 3);
    sViewsWithIds.put(R.id.v2, 4);
    sViewsWithIds.put(R.id.tvTimeMonth, 5);
    sViewsWithIds.put(R.id.v3, 6);
    sViewsWithIds.put(R.id.tvTimeYear, 7);
  }
  // views
  @NonNull
  private final com.hjq.shape.layout.ShapeLinearLayout mboundView0;

  public IncludeHealthDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 = the root in slot 0 plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private IncludeHealthDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent expects day, month, week, year and then v1 to v3, so the slots are read out of
    // table order: 1, 5, 3, 7, then 2, 4, 6.
    super(bindingComponent, root, 0
      , (com.hjq.shape.view.ShapeTextView) bindings[1]
      , (com.hjq.shape.view.ShapeTextView) bindings[5]
      , (com.hjq.shape.view.ShapeTextView) bindings[3]
      , (com.hjq.shape.view.ShapeTextView) bindings[7]
      , (android.view.View) bindings[2]
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[6]
      );
    this.mboundView0 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones value from the field initializer with 1, so a fresh binding reports
    // pending bindings until executeBindings has run.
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
      // Accepts any id and stores nothing.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is written to the views. Clearing the flag just ends the pending state.
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change triggers a rebind.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
