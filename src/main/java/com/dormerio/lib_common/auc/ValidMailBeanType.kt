/*
 * Carries ResponseBean<Any> so Gson can parse mail-validation replies with an untyped data field.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.google.gson.reflect.TypeToken

class ValidMailBeanType : TypeToken<ResponseBean<Any>>()
