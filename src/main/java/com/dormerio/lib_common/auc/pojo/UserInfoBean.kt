package com.dormerio.lib_common.auc.pojo

import java.io.Serializable

/**
 * The data of a WeChat login answer (WxLoginCallback), handed to OnWxLoginListener as it is; the
 * app reads none of its fields.
 */
class UserInfoBean : Serializable
