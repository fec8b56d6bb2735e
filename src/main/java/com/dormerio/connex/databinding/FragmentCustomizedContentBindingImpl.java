/*
 * Builds the concrete binding for fragment_customized_content. mapBindings fills a 12-slot array
 * using the id table for slots 1 to 11, and the private constructor casts each slot into the
 * parent's fields, root included. No data is bound: invalidateAll marks one dirty bit and requests
 * a rebind, and executeBindings only clears it, with both guarded by the instance monitor.
 */
package com.dormerio.connex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;

public class FragmentCustomizedContentBindingImpl extends FragmentCustomizedContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Covers slots 1 to 11; the root reaches slot 0 through mapBindings, not through this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutCon, 1);
        sViewsWithIds.put(R.id.tvGain, 2);
        sViewsWithIds.put(R.id.ivGain, 3);
        sViewsWithIds.put(R.id.rvGain, 4);
        sViewsWithIds.put(R.id.tvQFactor, 5);
        sViewsWithIds.put(R.id.ivQFactor, 6);
        sViewsWithIds.put(R.id.rvQFactor, 7);
        sViewsWithIds.put(R.id.tvFreq, 8);
        sViewsWithIds.put(R.id.ivFreq, 9);
        sViewsWithIds.put(R.id.rvFreq, 10);
        sViewsWithIds.put(R.id.vPlaceHolder, 11);
    }

    public FragmentCustomizedContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the eleven ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCustomizedContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes straight into the parent's nestSv field, so this class needs no private
        // root field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dormerio.lib_common.view.CustomNestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            );
        // nestSv is read back after super() has stored it; its tag is cleared before setRootTag
        // records this binding on the root.
        this.nestSv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 1 is enough.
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
        // Accepts any id and stores nothing; the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered (count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this runs, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
