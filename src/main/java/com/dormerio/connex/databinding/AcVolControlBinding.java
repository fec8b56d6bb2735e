/*
 * Declares the typed view handles for the ac_vol_control layout and the static entry points that
 * create them. The inflate overloads inflate that layout and return its binding, while bind wraps
 * a view that is already inflated. Each overload without a component argument fills in
 * DataBindingUtil's default component and delegates to the deprecated overload that takes one,
 * which does the work through ViewDataBinding. A subclass passes the resolved views to the
 * protected constructor, which stores them in final fields.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.ProgressScaleView;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class AcVolControlBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final ProgressScaleView psv;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TextView tvDis;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * views are stored exactly as passed.
     */
    protected AcVolControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivProduct, ProgressScaleView psv, TitleBarView titleBar, TextView tvDis) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProduct = ivProduct;
        this.psv = psv;
        this.titleBar = titleBar;
        this.tvDis = tvDis;
    }

    @NonNull
    public static AcVolControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcVolControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcVolControlBinding>inflateInternal(inflater, R.layout.ac_vol_control, root, attachToRoot, component);
    }

    @NonNull
    public static AcVolControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcVolControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view is detached and
        // takes no layout parameters from a parent.
        return ViewDataBinding.<AcVolControlBinding>inflateInternal(inflater, R.layout.ac_vol_control, null, false, component);
    }

    @NonNull
    public static AcVolControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcVolControlBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcVolControlBinding)bind(component, view, R.layout.ac_vol_control);
    }
}
