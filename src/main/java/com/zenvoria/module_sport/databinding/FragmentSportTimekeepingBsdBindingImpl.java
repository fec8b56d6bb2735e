/*
 * Fills the binding for fragment_sport_timekeeping_bsd: the static table assigns sixteen view ids
 * the slots 1 to 16, mapBindings walks the inflated root into a 17-slot array whose slot 0 is the
 * root ConstraintLayout, and the private constructor casts each slot into the base fields,
 * building the layoutUnlock binding from slot 12. With no variables or observed fields, the dirty
 * flag only records whether the single empty bindings pass is still owed: invalidateAll raises it
 * and schedules a rebind, and executeBindings clears it.
 */
package com.zenvoria.module_sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSportTimekeepingBsdBindingImpl extends FragmentSportTimekeepingBsdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.ivLockScreen, 1);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.ivGPS, 2);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tv_home, 3);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tv_km_value, 4);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tv_dis_km, 5);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.v_dis, 6);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tv_mid_time, 7);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tv_mid_speed, 8);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tv_mid_calorie, 9);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tv_mid_steps, 10);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.iv_pause, 11);
        // layoutUnlock is a plain id slot here, not an included-layout entry, because sIncludes
        // stays null; the constructor builds its binding from the view found in slot 12.
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.layoutUnlock, 12);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.ccp_unlock, 13);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.iv_stop, 14);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.ccp_stop, 15);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.iv_start, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSportTimekeepingBsdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSportTimekeepingBsdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the slots: the stop indicator from slot
        // 15 comes first and the unlock indicator from slot 13 second; if slot 12 is empty the
        // unlock binding passed is null.
        super(bindingComponent, root, 0
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[15]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , bindings[12] != null ? com.zenvoria.module_sport.databinding.IncludeSportLockBinding.bind((android.view.View) bindings[12]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass; until it runs, hasPendingBindings returns true because flag 0
        // stays set.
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
        // Nothing is observed here, so a field change never dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
