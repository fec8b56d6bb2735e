package com.dormerio.lib_common.auc.listener

import com.dormerio.lib_common.auc.pojo.UserBean

/// 获取用户信息回调对象
interface OnGetUserInfoListener {
   /**
    * userBean is non-nullable, so a value is passed even on failure.
    */
   fun onGetUserInfo(
       success: Boolean,
       resultCode: Int,
       userBean: UserBean,
       message: String
   )
}
