/*
 * Carries ResponseBean<UserBean> so Gson can parse WeChat-registration replies.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.reflect.TypeToken

class WxRegisterBeanType : TypeToken<ResponseBean<UserBean>>()
