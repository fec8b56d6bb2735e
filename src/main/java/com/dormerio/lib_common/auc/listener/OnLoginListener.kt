package com.dormerio.lib_common.auc.listener

import com.dormerio.lib_common.auc.pojo.UserBean

/// 登录回调对象
interface OnLoginListener {
    /**
     * info is null when the login failed.
     */
    fun onLogin(isSuccess: Boolean, resultCode: Int, info: UserBean?, msg: String?)
}
