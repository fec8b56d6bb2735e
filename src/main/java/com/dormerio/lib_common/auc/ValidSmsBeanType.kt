/*
 * Carries ResponseBean<Any> so Gson can parse SMS-validation replies with an untyped data field.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.google.gson.reflect.TypeToken

class ValidSmsBeanType : TypeToken<ResponseBean<Any>>()
