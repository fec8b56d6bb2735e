/*
 * Resolves eighteen ids of this layout into typed handles, including two sub-bindings for included
 * blocks. mapBindings walks the inflated tree and stores each view it finds in the slot the id
 * table gives it, 1 to 18. The root LinearLayout takes slot 0 of a 19-entry array. The private
 * constructor casts each slot and passes it to the superclass in that class's parameter order,
 * wrapping slots 12 and 13 with IncludeSportInfoBinding and IncludeTransInfoBinding. The single
 * dirty bit only records that a rebind is pending, since nothing is computed from variables.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDeviceBindingImpl extends FragmentDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dormerio.connex.R.id.titleBar, 1);
        sViewsWithIds.put(com.dormerio.connex.R.id.nslContent, 2);
        sViewsWithIds.put(com.dormerio.connex.R.id.linearLayoutCompat, 3);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivBigCenter, 4);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvBatLeft, 5);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvBatRight, 6);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvBatBox, 7);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivHiRes, 8);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivHiResWireless, 9);
        sViewsWithIds.put(com.dormerio.connex.R.id.iv192k, 10);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivAudioStart, 11);
        sViewsWithIds.put(com.dormerio.connex.R.id.layoutSport, 12);
        sViewsWithIds.put(com.dormerio.connex.R.id.layoutTrans, 13);
        sViewsWithIds.put(com.dormerio.connex.R.id.rvFun, 14);
        sViewsWithIds.put(com.dormerio.connex.R.id.viewDeliver, 15);
        sViewsWithIds.put(com.dormerio.connex.R.id.layoutLLMusicBar, 16);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvMusicBarTitle, 17);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivMusicBarPlay, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the highest index, 18, so adding an id to the table means raising
        // this count with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the table: the first is iv192k from
        // slot 10. Slots 12 and 13 are wrapped in their own bindings only when a view was found,
        // so those handles may be null. The plain casts pass a missing view through as null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , bindings[12] != null ? com.zenvoria.module_sport.databinding.IncludeSportInfoBinding.bind((android.view.View) bindings[12]) : null
            , bindings[13] != null ? com.zenvoria.module_sport.databinding.IncludeTransInfoBinding.bind((android.view.View) bindings[13]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.dormerio.lib_common.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout's tag from the root view, then setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requested last, once every handle and the root tag are in place.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, which also overwrites the all-ones value the field started
                // with.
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
            // Every call returns true and keeps nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view updates are issued; clearing the bits is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
