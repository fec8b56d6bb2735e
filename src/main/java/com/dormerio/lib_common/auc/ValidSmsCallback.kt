/*
 * Turns the OkHttp outcome of an SMS-validation request into one ValidSMSListener.onValid call.
 * WxRegisterValidListener is one such listener, and it continues WeChat registration.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.listener.ValidSMSListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ValidSmsCallback(private val validSMSListener: ValidSMSListener) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        validSMSListener.onValid(false,-100,e?.message)
    }

    override fun onResponse(call: Call, response: Response) {
        if(response.code != 200){
            // A non-200 reply is reported with its HTTP status code and status message.
            validSMSListener.onValid(false,response.code,response.message)
            return
        }
        val string = Gson().fromJson<ResponseBean<Any>>(response.body?.string(),ValidSmsBeanType().type)
        // The result code comes straight from the parsed body; success only when that code is 0.
        validSMSListener.onValid(string?.code==0,string.code,string?.message)
    }
}

// AUCManagerImpl names it so
typealias ValidSMSCodeCallback = ValidSmsCallback
