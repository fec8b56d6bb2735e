/*
 * Finds the views of activity_trans_chat_main by id and hands them to the abstract parent's
 * constructor. The static table maps each view id to a slot in an array that mapBindings fills
 * while walking the view tree; slot 0 holds the root LinearLayout. executeBindings sets no view
 * values, so the dirty flag only records whether a rebind is pending. invalidateAll sets the flag
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.dormerio.module_edftranslator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.module_edftranslator.R;

public class ActivityTransChatMainBindingImpl extends ActivityTransChatMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids get slots 1 to 16, and the constructor reads those same numbers. For example,
        // R.id.ivBack maps to 1, so bindings[1] becomes ivBack.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.llSideBySide, 2);
        sViewsWithIds.put(R.id.llFaceToFace, 3);
        sViewsWithIds.put(R.id.tvFaceToFace, 4);
        sViewsWithIds.put(R.id.ivSetting, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.rvChatList, 7);
        sViewsWithIds.put(R.id.llSpeaker2, 8);
        sViewsWithIds.put(R.id.rlSpeaker2, 9);
        sViewsWithIds.put(R.id.ivSpeakerTarget, 10);
        sViewsWithIds.put(R.id.tvSpeakerTarget, 11);
        sViewsWithIds.put(R.id.ivChange, 12);
        sViewsWithIds.put(R.id.llSpeaker1, 13);
        sViewsWithIds.put(R.id.rlSpeaker1, 14);
        sViewsWithIds.put(R.id.ivSpeakerSource, 15);
        sViewsWithIds.put(R.id.tvSpeakerSource, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTransChatMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 17: slot 0 for the root, plus the 16 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTransChatMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order; for example, ivChange
        // comes from slot 12. Passing 0 local fields means no observable objects are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root view so it
        // can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and bit 1 is the only bit set.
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
