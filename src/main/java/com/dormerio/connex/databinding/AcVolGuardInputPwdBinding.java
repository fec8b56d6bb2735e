/*
 * Declares typed handles for the ac_vol_guard_input_pwd layout: a Button, a CodeEditText, a title
 * bar and three TextViews, which the protected constructor stores in public final fields. The
 * inflate overloads create a fresh tree from that layout, and the bind overloads attach to a view
 * that is already inflated. Overloads without a component use DataBindingUtil's default one and
 * delegate to the deprecated overloads, which call ViewDataBinding with the layout id.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;
import com.dormerio.lib_common.view.codeedit.CodeEditText;

public abstract class AcVolGuardInputPwdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final CodeEditText etCode;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TextView tvForget;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Argument order is alphabetical by field name and must match the cast list of any subclass
     * that resolves the views.
     */
    protected AcVolGuardInputPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnConfirm, CodeEditText etCode, TitleBarView titleBar, TextView tvForget,
        TextView tvSubTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etCode = etCode;
        this.titleBar = titleBar;
        this.tvForget = tvForget;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AcVolGuardInputPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the given parent for layout parameters, and attachToRoot decides whether the new
        // tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcVolGuardInputPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcVolGuardInputPwdBinding>inflateInternal(inflater, R.layout.ac_vol_guard_input_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static AcVolGuardInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcVolGuardInputPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the caller decides where the returned root goes.
        return ViewDataBinding.<AcVolGuardInputPwdBinding>inflateInternal(inflater, R.layout.ac_vol_guard_input_pwd, null, false, component);
    }

    @NonNull
    public static AcVolGuardInputPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcVolGuardInputPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout id so the base class can match the view to this binding type before
        // the cast.
        return (AcVolGuardInputPwdBinding)bind(component, view, R.layout.ac_vol_guard_input_pwd);
    }
}
