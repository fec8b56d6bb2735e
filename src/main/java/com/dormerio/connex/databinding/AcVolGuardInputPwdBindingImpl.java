/*
 * Concrete binding whose constructor collects seven views with mapBindings, passes six of them to
 * the parent in the parent's parameter order and keeps the root privately. Only two tags are
 * cleared: the root's and tvTitle's. Rebinding is driven by one dirty bit, which invalidateAll
 * sets and executeBindings clears without changing any view; hasPendingBindings reads that bit.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AcVolGuardInputPwdBindingImpl extends AcVolGuardInputPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 2 has no entry here, so mapBindings fills it from the view's binding tag rather
        // than from an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dormerio.connex.R.id.titleBar, 1);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvSubTitle, 3);
        sViewsWithIds.put(com.dormerio.connex.R.id.etCode, 4);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvForget, 5);
        sViewsWithIds.put(com.dormerio.connex.R.id.btnConfirm, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcVolGuardInputPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the five ids mapped above and the tagged view in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AcVolGuardInputPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. bindings[6] goes first as the Button, and
        // bindings[2] goes last as the third TextView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.dormerio.lib_common.view.codeedit.CodeEditText) bindings[4]
            , (com.dormerio.lib_common.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears tvTitle's tag in the same way as the root's, after the view has been stored in
        // the parent's field.
        this.tvTitle.setTag(null);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag. No view, tvTitle included, is written here, so view content
            // comes from the layout or from callers.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
