/*
 * Gives Gson the full ResponseBean<STSBean> type so the STS reply parses into an STSBean.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.STSBean
import com.google.gson.reflect.TypeToken

internal class StsResponseType : TypeToken<ResponseBean<STSBean>>()
