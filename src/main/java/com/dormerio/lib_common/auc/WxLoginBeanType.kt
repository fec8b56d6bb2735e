/*
 * Carries ResponseBean<UserInfoBean> so Gson can parse WeChat-login replies.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserInfoBean
import com.google.gson.reflect.TypeToken

class WxLoginBeanType : TypeToken<ResponseBean<UserInfoBean>>()
