/*
 * Connects the translator settings layout to typed view fields, with no data variables. The static
 * table maps each view id to a slot in the array that mapBindings fills, with slot 0 reserved for
 * the root LinearLayout. The constructor then hands those slots to the superclass in the order of
 * its parameters. Rebinding has nothing to compute, so it only clears the dirty flag that
 * invalidateAll sets.
 */
package com.dormerio.module_edftranslator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTransSettingBindingImpl extends ActivityTransSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. Slot 0 is the root, so the ids take slots 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dormerio.module_edftranslator.R.id.titleBar, 1);
        sViewsWithIds.put(com.dormerio.module_edftranslator.R.id.tvTextSize, 2);
        sViewsWithIds.put(com.dormerio.module_edftranslator.R.id.stepSeekBar, 3);
        sViewsWithIds.put(com.dormerio.module_edftranslator.R.id.llIntercomSceneSetting, 4);
        sViewsWithIds.put(com.dormerio.module_edftranslator.R.id.tvSpeakerSence, 5);
        sViewsWithIds.put(com.dormerio.module_edftranslator.R.id.ivMicGain, 6);
        sViewsWithIds.put(com.dormerio.module_edftranslator.R.id.tvMicGain, 7);
        sViewsWithIds.put(com.dormerio.module_edftranslator.R.id.sbMicGain, 8);
        sViewsWithIds.put(com.dormerio.module_edftranslator.R.id.ivVoiceStart, 9);
        sViewsWithIds.put(com.dormerio.module_edftranslator.R.id.tvVoiceStart, 10);
        sViewsWithIds.put(com.dormerio.module_edftranslator.R.id.sbVoiceStart, 11);
        sViewsWithIds.put(com.dormerio.module_edftranslator.R.id.ivVoiceEnd, 12);
        sViewsWithIds.put(com.dormerio.module_edftranslator.R.id.tvVoiceEnd, 13);
        sViewsWithIds.put(com.dormerio.module_edftranslator.R.id.sbVoiceEnd, 14);
        sViewsWithIds.put(com.dormerio.module_edftranslator.R.id.btnClear, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTransSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the 15 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTransSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order. Slot 15
        // (btnClear) comes first and slot 1 (titleBar) tenth, so a new view needs its slot and its
        // place here to agree. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.SeekBar) bindings[11]
            , (com.dormerio.lib_common.view.StepSeekBar) bindings[3]
            , (com.dormerio.lib_common.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from inflation, which mapBindings has already read.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so that a later bind of the same view can find it.
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, because the layout declares no variables.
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
        // No variables are declared, so nothing is stored, yet true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is all a rebind does and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
