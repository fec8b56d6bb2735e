/*
 * Binds the health screen as a parent of two child bindings built from the same item layout.
 * mapBindings creates the children in slots 1 and 2, and the constructor registers them as
 * contained bindings. Each child is tracked as an observed local field: field 0 is heart rate,
 * field 1 is blood oxygen. Invalidation, the pending check, the lifecycle owner and execution all
 * pass from this binding down to both children. The parent's own bit is 0x4, and the children's
 * changes use bits 0 and 1.
 */
package com.dormerio.connex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;

public class AcHealthBindingImpl extends AcHealthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0's entry declares two item_layout_health includes that land in slots 1 and 2. This
        // makes mapBindings build child bindings there instead of storing raw views. The size 4
        // covers slots 0 to 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_layout_health", "item_layout_health"},
            new int[] {1, 2},
            new int[] {R.layout.item_layout_health,
                R.layout.item_layout_health});
        sViewsWithIds = new SparseIntArray();
        // Only the title bar needs an id mapping; the included children are already placed by
        // sIncludes.
        sViewsWithIds.put(R.id.titleBar, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcHealthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AcHealthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves one observed field per child. layoutBloodOxygen receives slot 2 and
        // layoutHeartRate slot 1, so they arrive in reverse of slot order.
        super(bindingComponent, root, 2
            , (com.dormerio.connex.databinding.ItemLayoutHealthBinding) bindings[2]
            , (com.dormerio.connex.databinding.ItemLayoutHealthBinding) bindings[1]
            , (com.dormerio.lib_common.view.TitleBarView) bindings[3]
            );
        // Registering each child routes its rebind requests through this parent, so the parent
        // pass executes them.
        setContainedBinding(this.layoutBloodOxygen);
        setContainedBinding(this.layoutHeartRate);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the parent's own bit, above bits 0 and 1, which record child changes.
                mDirtyFlags = 0x4L;
        }
        layoutHeartRate.invalidateAll();
        layoutBloodOxygen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole screen, because both are
        // executed from this parent.
        if (layoutHeartRate.hasPendingBindings()) {
            return true;
        }
        if (layoutBloodOxygen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children receive the same owner, so any lifecycle-bound data in them follows the
        // parent's lifecycle.
        layoutHeartRate.setLifecycleOwner(lifecycleOwner);
        layoutBloodOxygen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the order the children are observed in: 0 for heart rate, 1 for
        // blood oxygen. Other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeartRate((com.dormerio.connex.databinding.ItemLayoutHealthBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBloodOxygen((com.dormerio.connex.databinding.ItemLayoutHealthBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeartRate(com.dormerio.connex.databinding.ItemLayoutHealthBinding LayoutHeartRate, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled; it marks bit 0, and other ids return false without
            // dirtying anything.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutBloodOxygen(com.dormerio.connex.databinding.ItemLayoutHealthBinding LayoutBloodOxygen, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks bit 1 for the blood-oxygen child; other ids change nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After the flags are cleared, each child runs its own pending bindings in the same
            // pass, heart rate first.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeartRate);
        executeBindingsOn(layoutBloodOxygen);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
