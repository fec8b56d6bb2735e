/*
 * Fills the AcVolControlBinding fields from an inflated tree whose root is a ConstraintLayout.
 * mapBindings places the root at index 0 and the four id-mapped views at indices 1 to 4, and the
 * private constructor casts each entry into the parent's field order. With no variables and no
 * observed fields, the dirty flag only tracks whether a first pass is pending: invalidateAll sets
 * 0x1 and schedules a rebind, hasPendingBindings reports that bit, and executeBindings clears it.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import com.dormerio.connex.R;

public class AcVolControlBindingImpl extends AcVolControlBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.ivProduct, 2);
        sViewsWithIds.put(R.id.tvDis, 3);
        sViewsWithIds.put(R.id.psv, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AcVolControlBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AcVolControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the index order. ivProduct comes
        // from index 2, while titleBar, from index 1, is passed third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.dormerio.lib_common.view.ProgressScaleView) bindings[4]
            , (com.dormerio.lib_common.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
