/*
 * Declares handles for the health screen layout: a title bar and two health items. Both items use
 * the same ItemLayoutHealthBinding type, one for heart rate and one for blood oxygen. The inflate
 * and bind overloads without a component forward to deprecated twins with the default component.
 * Those twins work against R.layout.ac_health. A subclass supplies the handles once through the
 * constructor.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class AcHealthBinding extends ViewDataBinding {
    /**
     * A nested binding, not a view, so its fields and rebinds belong to the child object.
     */
    @NonNull
    public final ItemLayoutHealthBinding layoutBloodOxygen;
    @NonNull
    public final ItemLayoutHealthBinding layoutHeartRate;
    @NonNull
    public final TitleBarView titleBar;
    /**
     * The two health items share a type, so swapping them in a subclass call would compile and
     * silently mix up the two sections.
     */
    protected AcHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemLayoutHealthBinding layoutBloodOxygen, ItemLayoutHealthBinding layoutHeartRate,
        TitleBarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBloodOxygen = layoutBloodOxygen;
        this.layoutHeartRate = layoutHeartRate;
        this.titleBar = titleBar;
    }
    @NonNull
    public static AcHealthBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcHealthBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates ac_health under the given parent, attaching it only when attachToRoot is true.
        return ViewDataBinding.<AcHealthBinding>inflateInternal(inflater, R.layout.ac_health, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcHealthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcHealthBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<AcHealthBinding>inflateInternal(inflater, R.layout.ac_health, null, false, bindingComponent);
    }
    @NonNull
    public static AcHealthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcHealthBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from ac_health.
        return (AcHealthBinding)bind(bindingComponent, view, R.layout.ac_health);
    }
}
