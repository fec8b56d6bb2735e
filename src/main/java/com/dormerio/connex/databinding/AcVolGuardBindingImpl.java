/*
 * Builds AcVolGuardBinding from an inflated tree that holds two includes, and keeps their bindings
 * in step with its own. mapBindings uses sIncludes to bind each included layout into slots 3 and 4
 * and sViewsWithIds for slots 5 to 10, while slots 0 to 2 hold the scroll root and the two host
 * containers. The includes are observed as local fields 0 and 1, so a change in either sets a
 * dirty bit here. Invalidation, pending checks, the lifecycle owner and execution all cascade into
 * both children.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import com.dormerio.connex.R;

public class AcVolGuardBindingImpl extends AcVolGuardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root at 0, the two include hosts at 1 and 2, the include bindings at 3
        // and 4, and the six id-mapped views at 5 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The view in slot 1 holds an include tagged include_vol_guard. Its binding goes into slot
        // 3 and becomes layout1; the next call does the same for slot 2 into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"include_vol_guard"},
            new int[] {3},
            new int[] {R.layout.include_vol_guard});
        sIncludes.setIncludes(2, 
            new String[] {"include_vol_guard"},
            new int[] {4},
            new int[] {R.layout.include_vol_guard});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.sec1, 6);
        sViewsWithIds.put(R.id.tvVolumeLimiterTips, 7);
        sViewsWithIds.put(R.id.rv1, 8);
        sViewsWithIds.put(R.id.sec2, 9);
        sViewsWithIds.put(R.id.rv2, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView2;

    public AcVolGuardBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AcVolGuardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer ids 0 and 1 for layout1 and layout2, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dormerio.connex.databinding.IncludeVolGuardBinding) bindings[3]
            , (com.dormerio.connex.databinding.IncludeVolGuardBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dormerio.lib_common.view.TitleBarView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Registering the includes ties them to this binding. invalidateAll, called below, then
        // reaches into both, so layout1 and layout2 must already be set by the super call.
        setContainedBinding(this.layout1);
        setContainedBinding(this.layout2);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4, the bit that belongs to neither include, so this binding has a pending
                // pass of its own even when the children report none.
                mDirtyFlags = 0x4L;
        }
        layout1.invalidateAll();
        layout2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children only after its own flags, so a pending change in either include
        // still counts when this binding is clean.
        if (layout1.hasPendingBindings()) {
            return true;
        }
        if (layout2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layout1.setLifecycleOwner(lifecycleOwner);
        layout2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayout1((com.dormerio.connex.databinding.IncludeVolGuardBinding) object, fieldId);
            case 1 :
                return onChangeLayout2((com.dormerio.connex.databinding.IncludeVolGuardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1. Any other field id returns false and
     * leaves the flags alone; onChangeLayout2 does the same with 0x2.
     */
    private boolean onChangeLayout1(com.dormerio.connex.databinding.IncludeVolGuardBinding Layout1, int fieldId) {
        switch (fieldId) {
            case com.dormerio.connex.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayout2(com.dormerio.connex.databinding.IncludeVolGuardBinding Layout2, int fieldId) {
        switch (fieldId) {
            case com.dormerio.connex.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        // Flags are cleared first, then each include runs its own pending bindings. For example,
        // flags of 0x3 after both includes changed become 0, and both children are executed.
        executeBindingsOn(layout1);
        executeBindingsOn(layout2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout1
        flag 1 (0x2L): layout2
        flag 2 (0x4L): null
    flag mapping end*/
}
