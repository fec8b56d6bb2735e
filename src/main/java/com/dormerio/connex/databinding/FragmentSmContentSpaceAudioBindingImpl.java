/*
 * Concrete binding for fragment_sm_content_space_audio that holds a child binding for an included
 * include_sm_space_audiio_sw layout. One pass of mapBindings fills a 13-slot array: the root
 * LinearLayout in slot 0, id-bearing views in slots 1 to 9 and 11 to 12, and the include's binding
 * in slot 10. Bit 0x2 marks this binding dirty, and bit 0x1 records a change reported by the
 * child. Invalidation, pending checks, lifecycle owner and execution are all passed on to
 * layoutSwSpaceAudio so the two stay in step.
 */
package com.dormerio.connex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSmContentSpaceAudioBindingImpl extends FragmentSmContentSpaceAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 13 so slot indices 0 to 12 fit; the include takes slot 10, which is why the id map
        // skips from 9 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Index 0 marks the root as the parent of the include; its tag include_sm_space_audiio_sw
        // becomes a binding of that layout in slot 10.
        sIncludes.setIncludes(0, 
            new String[] {"include_sm_space_audiio_sw"},
            new int[] {10},
            new int[] {com.dormerio.connex.R.layout.include_sm_space_audiio_sw});
        // Maps view ids to slots; any id missing here is not collected into the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dormerio.connex.R.id.layoutModelView, 1);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvPitchValue, 2);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvYawValue, 3);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvRollValue, 4);
        sViewsWithIds.put(com.dormerio.connex.R.id.layoutCalibrateTips, 5);
        sViewsWithIds.put(com.dormerio.connex.R.id.ivLoading, 6);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvTitle, 7);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvContent, 8);
        sViewsWithIds.put(com.dormerio.connex.R.id.btnCalibrate, 9);
        sViewsWithIds.put(com.dormerio.connex.R.id.llSpaceAudioEq, 11);
        sViewsWithIds.put(com.dormerio.connex.R.id.tvSpaceAudioEqName, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSmContentSpaceAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs first so every view and the child binding are ready for the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSmContentSpaceAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match sViewsWithIds: btnCalibrate comes from slot 9 and is the first
        // argument, while the include binding comes from slot 10 and is the fifth.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (com.dormerio.connex.databinding.IncludeSmSpaceAudiioSwBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the child so its change notifications reach onFieldChange as local field 0; it
        // must follow super, which stores the field.
        setContainedBinding(this.layoutSwSpaceAudio);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags and schedules the first pass once every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this binding's bit 0x2; the child is invalidated directly on the next
                // line instead of through bit 0x1.
                mDirtyFlags = 0x2L;
        }
        layoutSwSpaceAudio.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller waiting on this binding
        // also waits on the include.
        if (layoutSwSpaceAudio.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner so lifecycle-aware data in the include follows this
        // binding.
        layoutSwSpaceAudio.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is the child binding; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSwSpaceAudio((com.dormerio.connex.databinding.IncludeSmSpaceAudiioSwBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSwSpaceAudio(com.dormerio.connex.databinding.IncludeSmSpaceAudiioSwBinding LayoutSwSpaceAudio, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the whole-object notification, sets bit 0x1; specific property ids are
            // ignored.
            case com.dormerio.connex.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flushes the child's bindings in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(layoutSwSpaceAudio);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSwSpaceAudio
        flag 1 (0x2L): null
    flag mapping end*/
}
