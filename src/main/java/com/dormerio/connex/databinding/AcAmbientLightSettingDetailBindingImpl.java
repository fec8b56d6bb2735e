/*
 * Builds the concrete binding for ac_ambient_light_setting_detail. mapBindings walks the inflated
 * tree into a 16-slot array, and the private constructor casts each slot to its view type and
 * passes it to the parent. The constructor then tags the root and schedules a first binding pass.
 * The layout has no variables or observables, so a pass only clears mDirtyFlags, which keeps
 * hasPendingBindings accurate.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AcAmbientLightSettingDetailBindingImpl extends AcAmbientLightSettingDetailBinding  {

    /**
     * Null because the layout has no include tags, so no slots are filled from included bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, so the indexes start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dormerio.connex.R.id.titleBar, 1);
        sViewsWithIds.put(com.dormerio.connex.R.id.colorPickerView, 2);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvCurColor, 3);
        sViewsWithIds.put(com.dormerio.connex.R.id.llColor, 4);
        sViewsWithIds.put(com.dormerio.connex.R.id.etColor, 5);
        sViewsWithIds.put(com.dormerio.connex.R.id.llR, 6);
        sViewsWithIds.put(com.dormerio.connex.R.id.etR, 7);
        sViewsWithIds.put(com.dormerio.connex.R.id.llG, 8);
        sViewsWithIds.put(com.dormerio.connex.R.id.etG, 9);
        sViewsWithIds.put(com.dormerio.connex.R.id.llB, 10);
        sViewsWithIds.put(com.dormerio.connex.R.id.etB, 11);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivAddColor, 12);
        sViewsWithIds.put(com.dormerio.connex.R.id.rvColor, 13);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvTipBrightness, 14);
        // brightnessProgress takes slot 15, the highest, which is why the constructor asks
        // mapBindings for 16 slots. A new view needs the next index and a larger count.
        sViewsWithIds.put(com.dormerio.connex.R.id.brightnessProgress, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcAmbientLightSettingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the 15 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AcAmbientLightSettingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not the slot numbers. For example,
        // R.id.etR maps to 7, so bindings[7] is cast to EditText and passed as the etR argument. A
        // local field count of 0 means no observables are watched.
        super(bindingComponent, root, 0
            , (com.dormerio.lib_common.view.seekarc.SeekArc) bindings[15]
            , (com.dormerio.lib_common.view.colorpicker.ColorPickerView) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.dormerio.lib_common.view.TitleBarView) bindings[1]
            , (com.dormerio.lib_common.view.CircleTextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root during mapping, now that the mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find the binding again from that
        // view.
        setRootTag(root);
        // Sets the pending flag and schedules a pass, so hasPendingBindings returns true until
        // that pass runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Writing it under the lock keeps it consistent with
                // executeBindings, which clears it under the same lock.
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
        // The layout declares no variables, so nothing is stored, and the method returns true for
        // any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write into the views. Clearing the flags makes hasPendingBindings
        // return false until the next invalidateAll.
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
