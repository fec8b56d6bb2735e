/*
 * Builds the binding for a screen rooted in a LinearLayout: mapBindings gathers the root and
 * thirteen id-bearing views into a 14-slot array, and the private constructor casts each slot and
 * passes it to the base class. No variables or observable fields are bound, so a single dirty-flag
 * long is the only state; invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, each under the instance lock.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AcOtaLanBindingImpl extends AcOtaLanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Read-only after class load and shared by all instances; maps each view id to its slot,
        // starting at 1 because slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dormerio.connex.R.id.titleBar, 1);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivDevice, 2);
        sViewsWithIds.put(com.dormerio.connex.R.id.progressBar, 3);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvProgress, 4);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvContent, 5);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivWarn0, 6);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvWarn0, 7);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivWarn1, 8);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvWarn1, 9);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivWarn2, 10);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvWarn2, 11);
        sViewsWithIds.put(com.dormerio.connex.R.id.btnCancel, 12);
        sViewsWithIds.put(com.dormerio.connex.R.id.btnUpgrade, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcOtaLanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot, 13, plus one, so the array fits the root and every mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AcOtaLanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the base constructor's parameter order, not slot order: btnCancel from slot
        // 12 comes first, btnUpgrade from slot 13 second. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[3]
            , (com.dormerio.lib_common.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags; this replaces that with
        // 0x1 and schedules the first pass.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written, so hasPendingBindings turns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
