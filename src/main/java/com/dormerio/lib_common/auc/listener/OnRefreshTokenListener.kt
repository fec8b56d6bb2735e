package com.dormerio.lib_common.auc.listener

import com.dormerio.lib_common.auc.pojo.UserBean

/**
 * @desc : 刷新token
 */
interface OnRefreshTokenListener {
    /**
     * userBean is null when the request failed.
     */
    fun onRefresh(success: Boolean, resultCode: Int, userBean: UserBean?, message: String?)
}
