/*
 * Confirm action for a popup that launches the login screen for a result under
 * REQUEST_CODE_TRANSLATE, started from the fragment's activity.
 */
package com.dormerio.connex.view.device

import com.dormerio.connex.view.mine.login.LoginActivity

/**
 * 打开登录页面并等待结果。
 */
internal class LoginForResult(
    private val fragment: DeviceFragment
) : (android.widget.TextView, com.lxj.xpopup.core.BasePopupView) -> Unit {

    /**
     * The parameters match the popup click-callback signature that this action is plugged into.
     */
    override fun invoke(tvConfirm: android.widget.TextView, ppw: com.lxj.xpopup.core.BasePopupView) {
        // Nothing happens without an attached activity.
        fragment.activity?.let { ac ->
            LoginActivity.startAcForResult(ac, LoginActivity.REQUEST_CODE_TRANSLATE)
        }
    }
}
