package com.dormerio.lib_common.auc.listener

import com.dormerio.lib_common.auc.pojo.UserBean

/// 修改用户信息回调
interface OnModifyUserInfoListener {
    /**
     * userBean is null when the request failed.
     */
    fun onModify(success: Boolean, resultCode: Int, userBean: UserBean?, message: String?)
}
