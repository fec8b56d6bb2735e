package com.dormerio.lib_common.auc.listener

import com.dormerio.lib_common.auc.pojo.UserBean

/// 获取用户信息回调对象
interface OnGetUserInfoListener {
   /**
    * userInfo is null when the request failed.
    */
   fun onGetUserInfo(
       isSuccess: Boolean,
       resultCode: Int,
       userInfo: UserBean?,
       msg: String?
   )
}
