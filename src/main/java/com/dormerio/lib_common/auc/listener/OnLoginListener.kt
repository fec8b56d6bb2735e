package com.dormerio.lib_common.auc.listener

import com.dormerio.lib_common.auc.pojo.UserBean

/// 登录回调对象
interface OnLoginListener {
    /**
     * userBean is non-nullable, so a value is passed even on failure.
     */
    fun onLogin(success: Boolean, resultCode: Int, userBean: UserBean, message: String)
}
