/*
 * Carries the generic type ResponseBean<UserBean> so Gson can parse Google-login replies.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.reflect.TypeToken

class GoogleLoginBeanType : TypeToken<ResponseBean<UserBean>>()
