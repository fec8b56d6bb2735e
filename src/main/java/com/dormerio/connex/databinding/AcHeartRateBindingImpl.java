/*
 * Connects the heart-rate layout to the fields of its parent class. It uses a 12-slot array filled
 * by mapBindings from an include table (slots 2–6 under the container in slot 1) and an id table
 * (slots 7–11, including the ViewPager2 in slot 8). After the constructor hands the slots to the
 * parent, it registers the five nested bindings as children and requests a full pass. A shared
 * long of dirty bits holds one bit per child and one for a full refresh. Change callbacks OR in
 * child bits, invalidateAll resets to the refresh bit and cascades, and executeBindings clears
 * everything before flushing the children in a fixed order.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AcHeartRateBindingImpl extends AcHeartRateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The arrays are matched by index: the date layout goes to slot 2, the info layout to slot
        // 3, and the shared detail layout to slots 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"include_health_date", "include_health_info", "item_health_detail", "item_health_detail", "item_health_detail"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.dormerio.connex.R.layout.include_health_date, com.dormerio.connex.R.layout.include_health_info, com.dormerio.connex.R.layout.item_health_detail, com.dormerio.connex.R.layout.item_health_detail, com.dormerio.connex.R.layout.item_health_detail});
        // These ids cover views that are referenced but not bound; for example, vp2Hr resolves to
        // slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dormerio.connex.R.id.titleBar, 7);
        sViewsWithIds.put(com.dormerio.connex.R.id.vp2Hr, 8);
        sViewsWithIds.put(com.dormerio.connex.R.id.btnBottom, 9);
        sViewsWithIds.put(com.dormerio.connex.R.id.layoutNotConnected, 10);
        sViewsWithIds.put(com.dormerio.connex.R.id.layoutNotSupport, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public AcHeartRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must equal the IncludedLayouts size, because the slots run from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AcHeartRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed fields match onFieldChange cases 0–4. Slot 6 fills layoutDetailAve, slot 4
        // fills layoutDetailLatest and slot 5 fills layoutDetailRange, so the parameter order does
        // not follow slot order.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[9]
            , (com.dormerio.connex.databinding.IncludeHealthDateBinding) bindings[2]
            , (com.dormerio.connex.databinding.ItemHealthDetailBinding) bindings[6]
            , (com.dormerio.connex.databinding.ItemHealthDetailBinding) bindings[4]
            , (com.dormerio.connex.databinding.ItemHealthDetailBinding) bindings[5]
            , (com.dormerio.connex.databinding.IncludeHealthInfoBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.dormerio.lib_common.view.TitleBarView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Registering each child as contained routes its change reports to onFieldChange and lets
        // this binding run its rebinding.
        setContainedBinding(this.layoutDate);
        setContainedBinding(this.layoutDetailAve);
        setContainedBinding(this.layoutDetailLatest);
        setContainedBinding(this.layoutDetailRange);
        setContainedBinding(this.layoutInfo);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The container tags are cleared after mapping, because their markers are needed only
        // while mapBindings walks the tree.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, so every child field is already assigned when invalidateAll calls into the
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which has no owning child. Assigning it rather than OR-ing
                // discards child bits that the full pass will cover anyway.
                mDirtyFlags = 0x20L;
        }
        layoutDate.invalidateAll();
        layoutInfo.invalidateAll();
        layoutDetailLatest.invalidateAll();
        layoutDetailRange.invalidateAll();
        layoutDetailAve.invalidateAll();
        // Schedules executeBindings instead of running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's bits are checked first under the lock. Then the children are asked in
        // flush order, returning true at the first one with work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDate.hasPendingBindings()) {
            return true;
        }
        if (layoutInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutDetailLatest.hasPendingBindings()) {
            return true;
        }
        if (layoutDetailRange.hasPendingBindings()) {
            return true;
        }
        if (layoutDetailAve.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id returns true, and the value is neither read nor kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children are given the owner this binding received, so all of them share one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutDate.setLifecycleOwner(lifecycleOwner);
        layoutInfo.setLifecycleOwner(lifecycleOwner);
        layoutDetailLatest.setLifecycleOwner(lifecycleOwner);
        layoutDetailRange.setLifecycleOwner(lifecycleOwner);
        layoutDetailAve.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the flag mapping below, e.g. id 3 is the latest detail row with bit
        // 0x8. Unknown ids return false and trigger nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDetailAve((com.dormerio.connex.databinding.ItemHealthDetailBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDate((com.dormerio.connex.databinding.IncludeHealthDateBinding) object, fieldId);
            case 2 :
                return onChangeLayoutDetailRange((com.dormerio.connex.databinding.ItemHealthDetailBinding) object, fieldId);
            case 3 :
                return onChangeLayoutDetailLatest((com.dormerio.connex.databinding.ItemHealthDetailBinding) object, fieldId);
            case 4 :
                return onChangeLayoutInfo((com.dormerio.connex.databinding.IncludeHealthInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDetailAve(com.dormerio.connex.databinding.ItemHealthDetailBinding LayoutDetailAve, int fieldId) {
        // Field id 0 means the whole child changed, and only that case sets bit 0x1. For example,
        // with 0x10 pending, the result is 0x11.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDate(com.dormerio.connex.databinding.IncludeHealthDateBinding LayoutDate, int fieldId) {
        // The date child uses bit 0x2 under the same whole-object rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDetailRange(com.dormerio.connex.databinding.ItemHealthDetailBinding LayoutDetailRange, int fieldId) {
        // The range child uses bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDetailLatest(com.dormerio.connex.databinding.ItemHealthDetailBinding LayoutDetailLatest, int fieldId) {
        // The latest child uses bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutInfo(com.dormerio.connex.databinding.IncludeHealthInfoBinding LayoutInfo, int fieldId) {
        // The info child uses bit 0x10, the last bit a child can set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits before the children run means a change raised mid-flush leaves a new
        // bit and causes a further pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The children are flushed in the same order that invalidateAll and hasPendingBindings
        // use.
        executeBindingsOn(layoutDate);
        executeBindingsOn(layoutInfo);
        executeBindingsOn(layoutDetailLatest);
        executeBindingsOn(layoutDetailRange);
        executeBindingsOn(layoutDetailAve);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDetailAve
        flag 1 (0x2L): layoutDate
        flag 2 (0x4L): layoutDetailRange
        flag 3 (0x8L): layoutDetailLatest
        flag 4 (0x10L): layoutInfo
        flag 5 (0x20L): null
    flag mapping end*/
}
