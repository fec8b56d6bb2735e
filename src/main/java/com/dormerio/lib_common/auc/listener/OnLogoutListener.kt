/*
 * Callback for a logout result: success flag, result code, optional message.
 */
package com.dormerio.lib_common.auc.listener

/// 登出回调
interface OnLogoutListener {
        fun onLogout(isSuccess: Boolean, resultCode: Int, msg: String?)
}
