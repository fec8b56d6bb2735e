/*
 * Locates the eight named views of this layout by id and hands them to the abstract binding. The
 * static table numbers the ids 1 to 8. mapBindings places each view it finds in that slot of a
 * nine-entry array, with the root LinearLayout at 0. The private constructor then reorders the
 * views into the superclass's parameter list. The dirty-flag cycle carries no bound data:
 * invalidateAll sets one bit and requests a rebind, and executeBindings clears it.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAmbLight2BindingImpl extends FragmentAmbLight2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dormerio.connex.R.id.colorPickerView, 1);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvCurColor, 2);
        sViewsWithIds.put(com.dormerio.connex.R.id.rv, 3);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvTipBrightness, 4);
        sViewsWithIds.put(com.dormerio.connex.R.id.brightnessProgress, 5);
        sViewsWithIds.put(com.dormerio.connex.R.id.llRate, 6);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvLightRate, 7);
        sViewsWithIds.put(com.dormerio.connex.R.id.sbRate, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAmbLight2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 for the root plus the highest table index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAmbLight2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // brightnessProgress, for example, is the first argument but comes from slot 5, and sbRate
        // comes from slot 8.
        super(bindingComponent, root, 0
            , (com.dormerio.lib_common.view.seekarc.SeekArc) bindings[5]
            , (com.dormerio.lib_common.view.colorpicker.ColorPickerView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
            , (com.dormerio.lib_common.view.CircleTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag before setRootTag links this binding to it.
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
            // The constructor replaces the all-ones initial value with 0x1. The first check after
            // construction therefore returns true until executeBindings runs.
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
        // Returns false for every field id, as none are registered.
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
