/*
 * Finds the views of activity_trans_face_to_face and passes them to the parent constructor.
 * mapBindings walks the tree from a RelativeLayout root and fills an array whose slots come from
 * the static id table, with slot 0 reserved for the root. No view values are set on rebind, so the
 * dirty flag only marks whether a rebind is pending; invalidateAll sets it and executeBindings
 * clears it.
 */
package com.dormerio.module_edftranslator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.module_edftranslator.R;

public class ActivityTransFaceToFaceBindingImpl extends ActivityTransFaceToFaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.layout takes slot 1, and the constructor passes bindings[1] as layout_2.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.refreshLayout2, 2);
        sViewsWithIds.put(R.id.rvChatList2, 3);
        sViewsWithIds.put(R.id.llSpeaker2, 4);
        sViewsWithIds.put(R.id.ivSpeakerTarget, 5);
        sViewsWithIds.put(R.id.tvSpeakerTarget, 6);
        sViewsWithIds.put(R.id.ivChangeMonitor, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.rvChatList, 9);
        sViewsWithIds.put(R.id.llSpeaker1, 10);
        sViewsWithIds.put(R.id.ivSpeakerSource, 11);
        sViewsWithIds.put(R.id.tvSpeakerSource, 12);
        sViewsWithIds.put(R.id.ivClose, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTransFaceToFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 14: slot 0 for the root, plus the 13 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTransFaceToFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's sorted parameter order, not slot order; for example,
        // ivChangeMonitor comes from slot 7 and ivClose from slot 13.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending, and only bit 1 is used.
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
    @SuppressWarnings("unchecked")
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
}
