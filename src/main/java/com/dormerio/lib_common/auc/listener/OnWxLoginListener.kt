/*
 * Login result callback carrying a nullable UserInfoBean rather than a UserBean.
 */
package com.dormerio.lib_common.auc.listener

import com.dormerio.lib_common.auc.pojo.UserInfoBean

/// 微信登录回调
interface OnWxLoginListener {
    fun onLogin(success: Boolean, resultCode: Int, userLoginBean: UserInfoBean?, message: String?)
}
