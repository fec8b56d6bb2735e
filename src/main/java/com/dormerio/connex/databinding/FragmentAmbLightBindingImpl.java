/*
 * Builds the concrete binding for fragment_amb_light. A static table gives each identified view a
 * slot number, mapBindings walks the inflated tree to fill a 20-slot array, and the private
 * constructor casts each slot to its widget type and hands it to the parent constructor. No data
 * is bound: setVariable stores nothing, invalidateAll marks one dirty bit and requests a rebind,
 * and executeBindings only clears that bit. Every read and write of mDirtyFlags happens under the
 * instance monitor.
 */
package com.dormerio.connex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;

public class FragmentAmbLightBindingImpl extends FragmentAmbLightBinding {

    /**
     * Null because there are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is held for the root, so
        // numbering runs from 1 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llRoot, 1);
        sViewsWithIds.put(R.id.honeyColorView, 2);
        sViewsWithIds.put(R.id.llFwdSw, 3);
        sViewsWithIds.put(R.id.tvFwdState, 4);
        sViewsWithIds.put(R.id.swFwd, 5);
        sViewsWithIds.put(R.id.llEmergencySw, 6);
        sViewsWithIds.put(R.id.tvEmergencyState, 7);
        sViewsWithIds.put(R.id.swEmergency, 8);
        sViewsWithIds.put(R.id.llSwGeneral, 9);
        sViewsWithIds.put(R.id.tvSwGeneral, 10);
        sViewsWithIds.put(R.id.swGeneral, 11);
        sViewsWithIds.put(R.id.llRate, 12);
        sViewsWithIds.put(R.id.tvLightRate, 13);
        sViewsWithIds.put(R.id.sbRate, 14);
        sViewsWithIds.put(R.id.llBrightness, 15);
        sViewsWithIds.put(R.id.tvBrightness, 16);
        sViewsWithIds.put(R.id.sbBrightness, 17);
        sViewsWithIds.put(R.id.rvFixedColorSelect, 18);
        sViewsWithIds.put(R.id.rv, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentAmbLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot, 19, which leaves room for every id in
        // sViewsWithIds plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAmbLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, llBrightness is
        // slot 15 yet the second argument, and rv at slot 19 comes before rvFixedColorSelect at
        // 18. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.dormerio.connex.view.device.ambientLight.HoneycombColorView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[17]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[14]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the NestedScrollView root, kept privately because the parent has no field for
        // it; its tag is cleared once the slot lookup is done.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind or lookup of that view returns
        // this instance instead of creating another.
        setRootTag(root);
        // Marks the binding dirty at once so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0; any nonzero value makes hasPendingBindings return true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here.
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
        // Accepts any id and stores nothing; the result is true either way.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0 in the constructor), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Example: invalidateAll sets 1 and hasPendingBindings returns true; after this line
            // runs it returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
