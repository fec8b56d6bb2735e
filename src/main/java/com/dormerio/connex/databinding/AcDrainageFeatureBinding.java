/*
 * Declares typed handles for the seven views of the drainage-feature layout and the static ways to
 * obtain them. Each overload without a component argument forwards to its deprecated twin with the
 * default component. That twin asks ViewDataBinding to inflate R.layout.ac_drainage_feature, while
 * bind attaches to a tree that is already inflated. The constructor only stores the views a
 * concrete subclass has located, and the fields are final, so the handles never change after
 * construction.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class AcDrainageFeatureBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBottom;
    @NonNull
    public final ImageView ivAnim;
    @NonNull
    public final ImageView ivDeviceOne;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvWarn;
    @NonNull
    public final View vBg;
    /**
     * Subclasses must pass the views in exactly this parameter order. _localFieldCount is the
     * number of observable fields watched; the drainage implementation passes 0.
     */
    protected AcDrainageFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnBottom, ImageView ivAnim, ImageView ivDeviceOne, TitleBarView titleBar,
        TextView tvTip, TextView tvWarn, View vBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBottom = btnBottom;
        this.ivAnim = ivAnim;
        this.ivDeviceOne = ivDeviceOne;
        this.titleBar = titleBar;
        this.tvTip = tvTip;
        this.tvWarn = tvWarn;
        this.vBg = vBg;
    }
    @NonNull
    public static AcDrainageFeatureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcDrainageFeatureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<AcDrainageFeatureBinding>inflateInternal(inflater, R.layout.ac_drainage_feature, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcDrainageFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcDrainageFeatureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false yields a detached tree that the caller must add to
        // a container itself.
        return ViewDataBinding.<AcDrainageFeatureBinding>inflateInternal(inflater, R.layout.ac_drainage_feature, null, false, bindingComponent);
    }
    @NonNull
    public static AcDrainageFeatureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcDrainageFeatureBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id selects which binding class handles the view. The cast then assumes the
        // view really came from ac_drainage_feature.
        return (AcDrainageFeatureBinding)bind(bindingComponent, view, R.layout.ac_drainage_feature);
    }
}
