/*
 * Fills AcSoundCalibrationBinding from an inflated LinearLayout root: mapBindings collects the
 * root and fourteen id-bearing views into a fifteen-slot array, and the private constructor casts
 * each slot to the type of the base field it feeds. The layout carries no variables or observed
 * fields, so a single dirty-flag long is all the state, set to 0x1 by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, each under the instance lock.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AcSoundCalibrationBindingImpl extends AcSoundCalibrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 14 with 0 held for the root; the private constructor's casts depend on
        // each number.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dormerio.connex.R.id.titleBar, 1);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivLow, 2);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivLowCutRedo, 3);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvFreq, 4);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivFreqDown, 5);
        sViewsWithIds.put(com.dormerio.connex.R.id.sbFreq, 6);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivFreqAdd, 7);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvSlop, 8);
        sViewsWithIds.put(com.dormerio.connex.R.id.seekbarSlop, 9);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivSpace, 10);
        sViewsWithIds.put(com.dormerio.connex.R.id.seekbarSpace, 11);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivCtrl, 12);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvDc, 13);
        sViewsWithIds.put(com.dormerio.connex.R.id.swDc, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcSoundCalibrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the top slot, 14, plus one, so every mapped view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AcSoundCalibrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in base parameter order: ivCtrl from slot 12 leads, then ivFreqAdd from
        // slot 7 and ivFreqDown from slot 5; seekbarSlop is slot 9 and seekbarSpace slot 11, and
        // since both are RangeSeekBar a mix-up would still compile.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.SeekBar) bindings[6]
            , (com.jaygoo.widget.RangeSeekBar) bindings[9]
            , (com.jaygoo.widget.RangeSeekBar) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[14]
            , (com.dormerio.lib_common.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then attaches this binding to the
        // root.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No value is stored for any id, yet each call reports success.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is written during a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
