/*
 * Declares typed handles for the ac_vol_guard_forget_pwd layout: a Button, four EditTexts, two
 * ImageViews, three LinearLayout rows, three plain Views, a title bar and three TextViews. A
 * subclass resolves these seventeen views and passes them to the protected constructor, which
 * stores each in a public final field. The inflate overloads create a fresh tree from the layout,
 * with or without a parent, and the bind overloads wrap a view that is already inflated. Both
 * routes fill in DataBindingUtil's default component when none is given.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class AcVolGuardForgetPwdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText ediAccount;
    @NonNull
    public final EditText ediPwd;
    @NonNull
    public final EditText ediPwdConfirm;
    @NonNull
    public final EditText ediSMSCode;
    @NonNull
    public final ImageView ivHide;
    @NonNull
    public final ImageView ivHideConfirm;
    @NonNull
    public final LinearLayout layoutLLSmsCode;
    /**
     * Held as a plain View, as are linePwdConfirm and lineSMS, so only base View methods are
     * available without a cast.
     */
    @NonNull
    public final View linePwd;
    @NonNull
    public final View linePwdConfirm;
    @NonNull
    public final View lineSMS;
    @NonNull
    public final LinearLayout lllayoutPwd;
    @NonNull
    public final LinearLayout lllayoutPwdConfirm;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow alphabetical field-name order, which the subclass's cast list must
     * reproduce exactly. Swapping two arguments of the same type, such as two EditTexts, would
     * still compile but bind the wrong views.
     */
    protected AcVolGuardForgetPwdBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnLogin, EditText ediAccount, EditText ediPwd,
        EditText ediPwdConfirm, EditText ediSMSCode, ImageView ivHide, ImageView ivHideConfirm,
        LinearLayout layoutLLSmsCode, View linePwd, View linePwdConfirm, View lineSMS,
        LinearLayout lllayoutPwd, LinearLayout lllayoutPwdConfirm, TitleBarView titleBar,
        TextView tvGetCode, TextView tvSubTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.ediAccount = ediAccount;
        this.ediPwd = ediPwd;
        this.ediPwdConfirm = ediPwdConfirm;
        this.ediSMSCode = ediSMSCode;
        this.ivHide = ivHide;
        this.ivHideConfirm = ivHideConfirm;
        this.layoutLLSmsCode = layoutLLSmsCode;
        this.linePwd = linePwd;
        this.linePwdConfirm = linePwdConfirm;
        this.lineSMS = lineSMS;
        this.lllayoutPwd = lllayoutPwd;
        this.lllayoutPwdConfirm = lllayoutPwdConfirm;
        this.titleBar = titleBar;
        this.tvGetCode = tvGetCode;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AcVolGuardForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcVolGuardForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates with the given parent supplying layout parameters; attachToRoot decides whether
        // the tree is also added to that parent.
        return ViewDataBinding.<AcVolGuardForgetPwdBinding>inflateInternal(inflater, R.layout.ac_vol_guard_forget_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static AcVolGuardForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcVolGuardForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attaching, the caller decides where the returned root view goes.
        return ViewDataBinding.<AcVolGuardForgetPwdBinding>inflateInternal(inflater, R.layout.ac_vol_guard_forget_pwd, null, false, component);
    }

    @NonNull
    public static AcVolGuardForgetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcVolGuardForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout id so the base class can match the view to this binding type before
        // the cast.
        return (AcVolGuardForgetPwdBinding)bind(component, view, R.layout.ac_vol_guard_forget_pwd);
    }
}
