/*
 * Fills the ten view fields of ItemRvNoiseCancelBinding from a root ConstraintLayout and runs a
 * rebind cycle that has no variables to apply. The public constructor has mapBindings place each
 * id-mapped view into an eleven-slot array. The private constructor casts those slots into the
 * superclass's alphabetical parameter order, then tags the root and calls invalidateAll.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRvNoiseCancelBindingImpl extends ItemRvNoiseCancelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the table's order from 1 to 10. Slot 0 is kept for the root, which is why
        // the array size below is 11.
        sViewsWithIds.put(com.dormerio.connex.R.id.ivStart, 1);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvTitle, 2);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvSubTitle, 3);
        sViewsWithIds.put(com.dormerio.connex.R.id.rbSelect, 4);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivGoto, 5);
        sViewsWithIds.put(com.dormerio.connex.R.id.lllayoutAmbSound, 6);
        sViewsWithIds.put(com.dormerio.connex.R.id.pgBarVol, 7);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvVolValue, 8);
        sViewsWithIds.put(com.dormerio.connex.R.id.viewAncProgress, 9);
        sViewsWithIds.put(com.dormerio.connex.R.id.rvSub, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRvNoiseCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemRvNoiseCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read out of table order to match the parameters: ivGoto is slot 5, ivStart
        // 1, lllayoutAmbSound 6, pgBarVol 7, rbSelect 4, rvSub 10, tvSubTitle 3, tvTitle 2,
        // tvVolValue 8 and viewAncProgress 9. Adding a view means updating the table, the array
        // size and this list together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.dormerio.lib_common.view.BlockGradientProgressView) bindings[9]
            );
        // The cast must match the layout's outer element, which is a ConstraintLayout here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            // Nothing is stored for any id, and true is reported regardless.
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
