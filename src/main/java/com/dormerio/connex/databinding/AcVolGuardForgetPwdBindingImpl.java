/*
 * Resolves the seventeen views of AcVolGuardForgetPwdBinding from an inflated tree rooted at a
 * LinearLayout. sViewsWithIds assigns each id a slot from 1 to 17, mapBindings fills an array of
 * eighteen, and the private constructor casts each slot into the parent's alphabetical parameter
 * order. There are no variables or observed fields, so the dirty flag only marks whether the
 * first, empty binding pass has run.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import com.dormerio.connex.R;

public class AcVolGuardForgetPwdBindingImpl extends AcVolGuardForgetPwdBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are what connect an id to a field. R.id.btnLogin is put at 17, mapBindings
        // stores that Button in bindings[17], and the constructor passes bindings[17] as the first
        // argument, which becomes btnLogin.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubTitle, 3);
        sViewsWithIds.put(R.id.ediAccount, 4);
        sViewsWithIds.put(R.id.layoutLLSmsCode, 5);
        sViewsWithIds.put(R.id.ediSMSCode, 6);
        sViewsWithIds.put(R.id.tvGetCode, 7);
        sViewsWithIds.put(R.id.lineSMS, 8);
        sViewsWithIds.put(R.id.lllayoutPwd, 9);
        sViewsWithIds.put(R.id.ediPwd, 10);
        sViewsWithIds.put(R.id.ivHide, 11);
        sViewsWithIds.put(R.id.linePwd, 12);
        sViewsWithIds.put(R.id.lllayoutPwdConfirm, 13);
        sViewsWithIds.put(R.id.ediPwdConfirm, 14);
        sViewsWithIds.put(R.id.ivHideConfirm, 15);
        sViewsWithIds.put(R.id.linePwdConfirm, 16);
        sViewsWithIds.put(R.id.btnLogin, 17);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcVolGuardForgetPwdBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 18 is the highest slot (17) plus one for the root at slot 0. Adding a view needs a new
        // slot here and a matching entry in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AcVolGuardForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching onFieldChange, which reports no change for any id.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (com.dormerio.lib_common.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any variable id and returns true without storing anything, as this binding has
        // no variable fields.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
