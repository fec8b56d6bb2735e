/*
 * Binds the person-info layout. It maps the inflated views into a 27-slot array by id, passes the
 * slots to the superclass fields, and keeps one dirty-flag word that tracks pending work. The
 * class binds no variables and observes no fields. A rebind only clears that flag and writes
 * nothing to any view, and a single lock on this object guards every read and write of the flag.
 */
package com.zenvoria.module_sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvoria.module_sport.R;

public class ActivitySportPersonInfoxBindingImpl extends ActivitySportPersonInfoxBinding  {

    /**
     * null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, so these ids use slots 1 to 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.viewHeight, 4);
        sViewsWithIds.put(R.id.tvHeight, 5);
        sViewsWithIds.put(R.id.tvHeightUnit, 6);
        sViewsWithIds.put(R.id.etHeight, 7);
        sViewsWithIds.put(R.id.dividerHeight, 8);
        sViewsWithIds.put(R.id.viewWeight, 9);
        sViewsWithIds.put(R.id.tvWeight, 10);
        sViewsWithIds.put(R.id.tvWeightUnit, 11);
        sViewsWithIds.put(R.id.etWeight, 12);
        sViewsWithIds.put(R.id.dividerWeight, 13);
        sViewsWithIds.put(R.id.viewAge, 14);
        sViewsWithIds.put(R.id.tvAge, 15);
        sViewsWithIds.put(R.id.tvAgeUnit, 16);
        sViewsWithIds.put(R.id.etAge, 17);
        sViewsWithIds.put(R.id.dividerAge, 18);
        sViewsWithIds.put(R.id.viewGender, 19);
        sViewsWithIds.put(R.id.tvGender, 20);
        sViewsWithIds.put(R.id.tvWoman, 21);
        sViewsWithIds.put(R.id.ivWoman, 22);
        sViewsWithIds.put(R.id.tvMan, 23);
        sViewsWithIds.put(R.id.ivMan, 24);
        sViewsWithIds.put(R.id.dividerGender, 25);
        sViewsWithIds.put(R.id.tvComplete, 26);
    }

    public ActivitySportPersonInfoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one slot for the root plus the 26 ids registered above. The filled array goes
        // straight to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySportPersonInfoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts the slot for the matching superclass parameter. For example,
        // R.id.etAge was put at 17, so bindings[17] becomes etAge. The leading 0 means no
        // observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Clears the root's plain tag. setRootTag then attaches this binding to the root view so
        // it can be found from that view.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass. hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set. The lock is the same one that hasPendingBindings and
                // executeBindings use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing, and returns true for every variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The field initializer runs once super returns, and invalidateAll
     * at the end of the constructor then narrows the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
