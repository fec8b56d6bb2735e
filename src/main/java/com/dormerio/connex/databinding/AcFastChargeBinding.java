/*
 * Declares typed handles for the fast-charge layout and the static ways to obtain them. The layout
 * holds five image views, a title bar and three USB sections, each a nested
 * IncludeFastChargeBinding. The inflate and bind overloads without a component forward to their
 * deprecated twins with the default component. Those twins resolve everything against
 * R.layout.ac_fast_charge. All handles are final and are set once by the constructor from what a
 * subclass supplies.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class AcFastChargeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLeft0;
    @NonNull
    public final ImageView ivLeft1;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivRight0;
    @NonNull
    public final ImageView ivRight1;
    @NonNull
    public final TitleBarView titleBar;
    /**
     * Each USB section is exposed as its own binding object, so callers reach that section's views
     * through its fields rather than through this class.
     */
    @NonNull
    public final IncludeFastChargeBinding vUSBA;
    @NonNull
    public final IncludeFastChargeBinding vUSBC1;
    @NonNull
    public final IncludeFastChargeBinding vUSBC2;
    /**
     * Subclasses must supply the arguments in this alphabetical order. Passing the three USB
     * bindings in a different order would swap them silently, because they share a type.
     */
    protected AcFastChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivLeft0, ImageView ivLeft1, ImageView ivMore, ImageView ivRight0,
        ImageView ivRight1, TitleBarView titleBar, IncludeFastChargeBinding vUSBA,
        IncludeFastChargeBinding vUSBC1, IncludeFastChargeBinding vUSBC2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft0 = ivLeft0;
        this.ivLeft1 = ivLeft1;
        this.ivMore = ivMore;
        this.ivRight0 = ivRight0;
        this.ivRight1 = ivRight1;
        this.titleBar = titleBar;
        this.vUSBA = vUSBA;
        this.vUSBC1 = vUSBC1;
        this.vUSBC2 = vUSBC2;
    }
    @NonNull
    public static AcFastChargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcFastChargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates ac_fast_charge under the given parent. Whether the tree is attached to that
        // parent depends on attachToRoot.
        return ViewDataBinding.<AcFastChargeBinding>inflateInternal(inflater, R.layout.ac_fast_charge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcFastChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcFastChargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes no parent, so layout params are not resolved against a container.
        return ViewDataBinding.<AcFastChargeBinding>inflateInternal(inflater, R.layout.ac_fast_charge, null, false, bindingComponent);
    }
    @NonNull
    public static AcFastChargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcFastChargeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Assumes the view was inflated from ac_fast_charge; a tree from another layout would not
        // fit the cast.
        return (AcFastChargeBinding)bind(bindingComponent, view, R.layout.ac_fast_charge);
    }
}
