package com.dormerio.lib_common.auc.listener

import com.dormerio.lib_common.auc.pojo.UserBean

interface OnRegisterListener {
    /**
     * userBean is non-nullable, so a value is passed even on failure.
     */
    fun onRegister(success: Boolean, resultCode: Int, userBean: UserBean, message: String)
}
