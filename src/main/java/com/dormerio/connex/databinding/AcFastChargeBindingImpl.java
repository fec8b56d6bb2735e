/*
 * Binds the fast-charge layout. mapBindings fills ten slots: the root ConstraintLayout, three USB
 * section roots, the title bar and five image views. The private constructor passes these to the
 * base class, wrapping each USB root in its own IncludeFastChargeBinding. Only one dirty bit is
 * kept. The wrapped sections are not registered as contained bindings, so invalidation and
 * execution here do not reach them.
 */
package com.dormerio.connex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;

public class AcFastChargeBindingImpl extends AcFastChargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null, so the three USB sections are found like plain views by id, in slots
        // 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vUSBA, 1);
        sViewsWithIds.put(R.id.vUSBC1, 2);
        sViewsWithIds.put(R.id.vUSBC2, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.ivLeft0, 5);
        sViewsWithIds.put(R.id.ivLeft1, 6);
        sViewsWithIds.put(R.id.ivRight0, 7);
        sViewsWithIds.put(R.id.ivRight1, 8);
        sViewsWithIds.put(R.id.ivMore, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AcFastChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AcFastChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base order, not slot order: for example, ivMore comes from slot
        // 9 but is passed third. Slots 1 to 3 are bound separately with
        // IncludeFastChargeBinding.bind. When a slot is null, null is passed instead of a binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.dormerio.lib_common.view.TitleBarView) bindings[4]
            , bindings[1] != null ? IncludeFastChargeBinding.bind((android.view.View) bindings[1]) : null
            , bindings[2] != null ? IncludeFastChargeBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? IncludeFastChargeBinding.bind((android.view.View) bindings[3]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; it affects only this binding's flag, not the three USB section
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is this layout's only flag.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no expressions to evaluate and does not run the section bindings.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
