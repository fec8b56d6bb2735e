/*
 * Connects the sports screen layout to its binding fields: a static table maps each view id to a
 * slot, mapBindings fills a 17-slot array from the inflated root, and the private constructor
 * hands each slot, cast to its widget type, to the base class. The layout binds no variables and
 * observes no fields, so the dirty flag only records whether the one empty bindings pass is still
 * owed; invalidateAll raises it and schedules that pass, and executeBindings clears it.
 */
package com.zenvoria.module_sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySportsNewBindingImpl extends ActivitySportsNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout, so the sixteen ids take slots 1 to 16 and mapBindings is
        // asked for 17 entries; adding an id here needs a new slot number and a larger size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.coordinator, 1);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.container, 2);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.out_container, 3);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.ivBack, 4);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tvTitle, 5);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.ivGPS, 6);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.ivRecord, 7);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.btnStartRun, 8);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.btnStartWalk, 9);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.group_dlg_show, 10);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.view_count, 11);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tv_count, 12);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.group_count_backwards, 13);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.includedDebug, 14);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.view_bg, 15);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.bottom_container, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySportsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySportsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, then the views in the base constructor's parameter
        // order, which differs from slot order (the bottom container from slot 16 comes first);
        // slot 14 is wrapped by IncludeDebugViewBinding.bind, which throws if any of its three
        // text views is missing, and the argument is null when that slot is empty.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , bindings[14] != null ? com.zenvoria.module_sport.databinding.IncludeDebugViewBinding.bind((android.view.View) bindings[14]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves flag 0 set with a rebind requested, so hasPendingBindings reports true until the
        // first executeBindings runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
