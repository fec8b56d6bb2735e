/*
 * The subclass keeps the ResponseBean<String> type argument readable by Gson at runtime.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.google.gson.reflect.TypeToken

internal class ModifyPwdBeanType : TypeToken<ResponseBean<String>>()
