/*
 * Creates the concrete login binding by locating each view of the layout and handing them to
 * ActivityLoginBinding. A static table maps view ids to slots in an array of 28 entries.
 * mapBindings fills that array from the inflated tree, and the private constructor casts each slot
 * into the matching parent field. A single dirty-flag word, guarded by the instance lock, tracks
 * whether a rebind is pending. executeBindings only clears that flag, so the binding never writes
 * values into its views.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Null because the layout pulls in no included layouts whose bindings would need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its index in the bindings array; for example R.id.btnLogin maps to 19,
        // so bindings[19] becomes btnLogin. Slots 0 and 2 have no entry here, so mapBindings finds
        // those views by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dormerio.connex.R.id.titleBar, 1);
        sViewsWithIds.put(com.dormerio.connex.R.id.ediAccount, 3);
        sViewsWithIds.put(com.dormerio.connex.R.id.layoutLLSmsCode, 4);
        sViewsWithIds.put(com.dormerio.connex.R.id.ediSMSCode, 5);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvGetCode, 6);
        sViewsWithIds.put(com.dormerio.connex.R.id.lineSMS, 7);
        sViewsWithIds.put(com.dormerio.connex.R.id.lllayoutPwd, 8);
        sViewsWithIds.put(com.dormerio.connex.R.id.ediPwd, 9);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivHide, 10);
        sViewsWithIds.put(com.dormerio.connex.R.id.linePwd, 11);
        sViewsWithIds.put(com.dormerio.connex.R.id.lllayoutPwdConfirm, 12);
        sViewsWithIds.put(com.dormerio.connex.R.id.ediPwdConfirm, 13);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivHideConfirm, 14);
        sViewsWithIds.put(com.dormerio.connex.R.id.linePwdConfirm, 15);
        sViewsWithIds.put(com.dormerio.connex.R.id.layoutLLMenu, 16);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvForgetPwd, 17);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvRegister, 18);
        sViewsWithIds.put(com.dormerio.connex.R.id.btnLogin, 19);
        sViewsWithIds.put(com.dormerio.connex.R.id.layoutLLOthers, 20);
        sViewsWithIds.put(com.dormerio.connex.R.id.layoutLLOthersIv, 21);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivEmail, 22);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivEmailCode, 23);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivGoogle, 24);
        sViewsWithIds.put(com.dormerio.connex.R.id.layoutLLAuthorize, 25);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivAuthorize, 26);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvReadAgree, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 28 is the array size, covering slots 0 through 27; it must exceed the highest index in
     * sViewsWithIds or the lookup would fall outside the array.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.dormerio.lib_common.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the layout's root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and tvTitle were found through their tags, so those tags are cleared once the
        // mapping is done.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view so later lookups on that view return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, which clears the flag.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flag is read and written only under this instance's lock, in invalidateAll,
        // hasPendingBindings and executeBindings, so a reset cannot race with a check.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass; executeBindings then resets mDirtyFlags to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value, which
            // invalidateAll overwrites during construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class no watched field change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view value depends on binding data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
