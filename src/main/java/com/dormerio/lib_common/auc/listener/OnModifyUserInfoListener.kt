package com.dormerio.lib_common.auc.listener

import com.dormerio.lib_common.auc.pojo.UserBean

/// 修改用户信息回调
interface OnModifyUserInfoListener {
    /**
     * userBean is non-nullable, so a value is passed even on failure.
     */
    fun onModify(success: Boolean, resultCode: Int, userBean: UserBean, message: String)
}
