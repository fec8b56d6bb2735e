/*
 * Concrete binding for frag_prompt_tones_0b. mapBindings fills five slots from the inflated tree,
 * slot 1 is wrapped as an included ItemViewSwBinding, the others are cast into the parent's
 * fields, and the root is tagged with this binding. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object lock. Since no expressions are bound, a pass
 * only clears the flag.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragPromptTones0bBindingImpl extends FragPromptTones0bBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dormerio.connex.R.id.layoutSw, 1);
        sViewsWithIds.put(com.dormerio.connex.R.id.layoutVol, 2);
        sViewsWithIds.put(com.dormerio.connex.R.id.sbVol, 3);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvVol, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragPromptTones0bBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root at 0 and the ids put at 1 to 4. A new id needs its own slot
        // and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragPromptTones0bBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is null when slot 1 is empty, for example if layoutSw is missing from
        // the inflated tree.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.dormerio.connex.databinding.ItemViewSwBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // True from construction until the requested executeBindings clears the flag.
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
        // Returns false for every change because nothing observable is registered.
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
