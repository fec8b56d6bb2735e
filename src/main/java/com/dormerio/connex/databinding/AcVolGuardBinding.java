/*
 * Declares the typed handles for the ac_vol_guard layout and the factory methods that inflate or
 * bind it. Besides plain views, it exposes layout1 and layout2, two bindings of the same included
 * layout type, alongside two RecyclerViews, two LinearLayouts, a title bar and a text view. The
 * inflate and bind overloads without a component argument supply DataBindingUtil's default
 * component and delegate to the deprecated versions, which call into ViewDataBinding with
 * R.layout.ac_vol_guard. The subclass resolves the views and passes them to the protected
 * constructor.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class AcVolGuardBinding extends ViewDataBinding {
    /**
     * Holds the child binding of an included layout rather than a view. Its own views are reached
     * through it, and AcVolGuardBindingImpl observes it for changes.
     */
    @NonNull
    public final IncludeVolGuardBinding layout1;
    @NonNull
    public final IncludeVolGuardBinding layout2;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TextView tvVolumeLimiterTips;
    @NonNull
    public final RecyclerView rv1;
    @NonNull
    public final RecyclerView rv2;
    @NonNull
    public final LinearLayout sec1;
    @NonNull
    public final LinearLayout sec2;

    /**
     * The parameter order here (includes first, then lists, sections, title bar and tip text) is
     * what the subclass's cast list must match.
     */
    protected AcVolGuardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeVolGuardBinding layout1, IncludeVolGuardBinding layout2,
        RecyclerView rv1, RecyclerView rv2, LinearLayout sec1, LinearLayout sec2,
        TitleBarView titleBar, TextView tvVolumeLimiterTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.rv1 = rv1;
        this.rv2 = rv2;
        this.sec1 = sec1;
        this.sec2 = sec2;
        this.titleBar = titleBar;
        this.tvVolumeLimiterTips = tvVolumeLimiterTips;
    }

    @NonNull
    public static AcVolGuardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcVolGuardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcVolGuardBinding>inflateInternal(inflater, R.layout.ac_vol_guard, root, attachToRoot, component);
    }

    @NonNull
    public static AcVolGuardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcVolGuardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AcVolGuardBinding>inflateInternal(inflater, R.layout.ac_vol_guard, null, false, component);
    }

    @NonNull
    public static AcVolGuardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcVolGuardBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcVolGuardBinding)bind(component, view, R.layout.ac_vol_guard);
    }
}
