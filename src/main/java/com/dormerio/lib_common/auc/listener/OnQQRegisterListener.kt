package com.dormerio.lib_common.auc.listener

import com.dormerio.lib_common.auc.pojo.UserBean

/// QQ 注册回调
interface OnQQRegisterListener {

    /**
     * userBean is null when the request failed.
     */
    fun onRegister(success: Boolean,resultCode: Int,userBean: UserBean?,message: String? )
}
