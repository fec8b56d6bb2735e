/*
 * Captures List<LanguagesBean> as a full generic type for Gson deserialization.
 */
package com.dormerio.lib_common.utils

import com.dormerio.lib_common.model.LanguagesBean
import com.google.gson.reflect.TypeToken

class AudioWebSocketHelperInitType1 internal constructor() :
    TypeToken<List<LanguagesBean>>()
