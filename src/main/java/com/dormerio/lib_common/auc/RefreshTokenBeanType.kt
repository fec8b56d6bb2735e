/*
 * Gson type token keeping ResponseBean<UserBean> generic for token refresh replies, also reachable
 * as RefreshTokenResponseType.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.reflect.TypeToken

class RefreshTokenBeanType : TypeToken<ResponseBean<UserBean>>()

// AUCManagerImpl names it so
typealias RefreshTokenResponseType = RefreshTokenBeanType
