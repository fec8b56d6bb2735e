/*
 * Fills the test map screen's binding: the static table gives each of thirteen view ids a slot
 * from 1 to 13, mapBindings collects the views of the inflated root into a 14-slot array with the
 * root ConstraintLayout in slot 0, and the constructor casts each slot into the base class fields.
 * No variables or observed fields exist, so invalidateAll only raises flag 0 and schedules a pass,
 * and executeBindings just lowers it again.
 */
package com.zenvoria.module_sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTestMapBindingImpl extends ActivityTestMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.titleBar, 1);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tvStart, 2);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tvPause, 3);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tvContinue, 4);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tvStop, 5);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tvLatLng, 6);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tvDistance, 7);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tvSnapShot, 8);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tvPointContent, 9);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tvDistanceContent, 10);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.tvGps, 11);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.ivMap, 12);
        sViewsWithIds.put(com.zenvoria.module_sport.R.id.groupMap, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTestMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTestMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: groupMap from
        // slot 13 comes first and titleBar from slot 1 third, so reordering either list hands
        // views to the wrong fields or throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.dormerio.lib_common.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view after its tag is cleared; invalidateAll then
        // queues the first bindings pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flag is read and written only inside this object's lock, in invalidateAll,
        // hasPendingBindings and executeBindings.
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: zero local fields were registered with the base class, so no field change
        // can mark this binding dirty.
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
