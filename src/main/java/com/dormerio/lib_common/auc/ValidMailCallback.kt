/*
 * Turns the OkHttp outcome of a mail-validation request into one ValidMailListener.onValid call
 * with a success flag, result code and message. The reply's data field is ignored.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.listener.ValidMailListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ValidMailCallback(private val validMailListener: ValidMailListener) : Callback {


    override fun onFailure(call: Call, e: IOException) {
        validMailListener.onValid(false,-100,e?.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // A non-200 reply is closed unread and reported with its HTTP status code and status
        // message.
        if(response.code != 200){
            response.close()
            validMailListener.onValid(false,response.code,response.message)
            return
        }
        val string = Gson().fromJsonOrNull<ResponseBean<Any>>(response.body?.string(),ValidMailBeanType().type)
        // Success needs server code 0; a null parse result gives false with the HTTP code 200.
        validMailListener.onValid(string?.code==0,string?.code ?: response.code,string?.message)
    }
}

// AUCManagerImpl names it so
typealias ValidMailCodeCallback = ValidMailCallback
