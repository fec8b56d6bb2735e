package com.dormerio.lib_common.auc.listener

import com.dormerio.lib_common.auc.pojo.UserBean

interface OnRegisterListener {
    /**
     * info is null when the request failed.
     */
    fun onRegister(isSuccess: Boolean, resultCode: Int, info: UserBean?, msg: String?)
}
