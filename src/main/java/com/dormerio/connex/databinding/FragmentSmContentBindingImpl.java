/*
 * Concrete binding for fragment_sm_content that owns a child binding for an included
 * include_sm_menu0 layout. The root LinearLayout is slot 0, ivBigCenter slot 1 and the include
 * slot 2 of a three-slot array filled by mapBindings. Two dirty bits exist: 0x2 for this binding
 * and 0x1 set when the child reports a change. Invalidation, pending checks, lifecycle owner and
 * binding execution are each forwarded to layoutM0, so parent and child stay in step.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSmContentBindingImpl extends FragmentSmContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 of setIncludes names the root as the view holding the include; its
        // include_sm_menu0 tag is placed in slot 2 as a binding of that layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_sm_menu0"},
            new int[] {2},
            new int[] {com.dormerio.connex.R.layout.include_sm_menu0});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dormerio.connex.R.id.ivBigCenter, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSmContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers root, ivBigCenter and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSmContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the child binding local field id 0, which onFieldChange checks.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.dormerio.connex.databinding.IncludeSmMenu0Binding) bindings[2]
            );
        // Registers layoutM0 as a contained child so its changes arrive at onFieldChange as field
        // 0; it must follow super, which stores layoutM0.
        setContainedBinding(this.layoutM0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this binding's own bit 0x2; the child is invalidated directly on the
                // next line instead of through bit 0x1.
                mDirtyFlags = 0x2L;
        }
        layoutM0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the child has unapplied changes.
        if (layoutM0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so any lifecycle-aware data in the included layout
        // follows this binding's owner.
        layoutM0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, layoutM0, exists; any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutM0((com.dormerio.connex.databinding.IncludeSmMenu0Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutM0(com.dormerio.connex.databinding.IncludeSmMenu0Binding LayoutM0, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification BR._all marks the child dirty; other property ids
            // return false.
            case com.dormerio.connex.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(layoutM0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutM0
        flag 1 (0x2L): null
    flag mapping end*/
}
