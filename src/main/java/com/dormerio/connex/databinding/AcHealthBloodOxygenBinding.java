/*
 * Declares typed handles for the blood-oxygen screen layout. The layout holds a bottom button, a
 * title bar and a HealthChartView. It also has two LinearLayout panels, for the not-connected and
 * not-supported states, and four nested bindings: a date include, an info include and three detail
 * items. The inflate and bind overloads without a component forward to deprecated twins with the
 * default component. Those twins use R.layout.ac_health_blood_oxygen. The constructor stores the
 * ten handles once, and none can be replaced later.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.connex.view.device.health.heartrate.HealthChartView;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class AcHealthBloodOxygenBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBottom;
    /**
     * A nested binding; its date views are reached through its own fields.
     */
    @NonNull
    public final IncludeHealthDateBinding layoutDate;
    /**
     * The three detail items share ItemHealthDetailBinding, so only the field they are stored in
     * tells the average, latest and range sections apart.
     */
    @NonNull
    public final ItemHealthDetailBinding layoutDetailAve;
    @NonNull
    public final ItemHealthDetailBinding layoutDetailLatest;
    @NonNull
    public final ItemHealthDetailBinding layoutDetailRange;
    @NonNull
    public final IncludeHealthInfoBinding layoutInfo;
    /**
     * A plain LinearLayout handle; showing or hiding it is up to the caller.
     */
    @NonNull
    public final LinearLayout layoutNotConnected;
    @NonNull
    public final LinearLayout layoutNotSupport;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final HealthChartView vHr;
    /**
     * Subclasses must pass the arguments in this order. Mixing up the three
     * ItemHealthDetailBinding arguments would compile and silently swap the sections.
     */
    protected AcHealthBloodOxygenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnBottom, IncludeHealthDateBinding layoutDate,
        ItemHealthDetailBinding layoutDetailAve, ItemHealthDetailBinding layoutDetailLatest,
        ItemHealthDetailBinding layoutDetailRange, IncludeHealthInfoBinding layoutInfo,
        LinearLayout layoutNotConnected, LinearLayout layoutNotSupport, TitleBarView titleBar,
        HealthChartView vHr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBottom = btnBottom;
        this.layoutDate = layoutDate;
        this.layoutDetailAve = layoutDetailAve;
        this.layoutDetailLatest = layoutDetailLatest;
        this.layoutDetailRange = layoutDetailRange;
        this.layoutInfo = layoutInfo;
        this.layoutNotConnected = layoutNotConnected;
        this.layoutNotSupport = layoutNotSupport;
        this.titleBar = titleBar;
        this.vHr = vHr;
    }
    @NonNull
    public static AcHealthBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcHealthBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates ac_health_blood_oxygen under the given parent, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.<AcHealthBloodOxygenBinding>inflateInternal(inflater, R.layout.ac_health_blood_oxygen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcHealthBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcHealthBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent, the returned tree must be added to a container by the caller.
        return ViewDataBinding.<AcHealthBloodOxygenBinding>inflateInternal(inflater, R.layout.ac_health_blood_oxygen, null, false, bindingComponent);
    }
    @NonNull
    public static AcHealthBloodOxygenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcHealthBloodOxygenBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast relies on the view having come from ac_health_blood_oxygen.
        return (AcHealthBloodOxygenBinding)bind(bindingComponent, view, R.layout.ac_health_blood_oxygen);
    }
}
