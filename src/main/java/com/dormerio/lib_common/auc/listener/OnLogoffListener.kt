/*
 * Callback for a logoff result: success flag, result code, optional message.
 */
package com.dormerio.lib_common.auc.listener

/// 注销回调
interface OnLogoffListener {
        fun onLogoff(isSuccess: Boolean, resultCode: Int, msg: String?)
}
