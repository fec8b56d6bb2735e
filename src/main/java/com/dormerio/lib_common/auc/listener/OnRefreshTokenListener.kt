package com.dormerio.lib_common.auc.listener

import com.dormerio.lib_common.auc.pojo.UserBean

/**
 * @desc : 刷新token
 */
interface OnRefreshTokenListener {
    /**
     * userBean is non-nullable, so a value is passed even on failure.
     */
    fun onRefresh(success: Boolean, resultCode: Int, userBean: UserBean, message: String)
}
