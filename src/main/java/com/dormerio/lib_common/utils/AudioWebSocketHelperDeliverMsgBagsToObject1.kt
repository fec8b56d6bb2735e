/*
 * Captures the generic type MsgReceiveResp so Gson can deserialize into it.
 */
package com.dormerio.lib_common.utils

import com.dormerio.lib_common.model.MsgReceiveResp
import com.google.gson.reflect.TypeToken

class AudioWebSocketHelperDeliverMsgBagsToObject1 :
    TypeToken<MsgReceiveResp>()
