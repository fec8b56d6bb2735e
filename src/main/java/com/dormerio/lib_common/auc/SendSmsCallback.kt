/*
 * Reports the send-SMS reply to a SendSMSListener: -100 on a transport error, the HTTP status on a
 * non-200 reply, and otherwise the server's code, with 0 meaning the SMS was sent.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.listener.SendSMSListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class SendSmsCallback (private val sendSMSListener: SendSMSListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        sendSMSListener.onSend(false, -100, e.message)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val code = response.code
        if (code != 200) {
            // The body is left unread here, so it is closed to free the connection before the
            // listener runs.
            response.close()
            sendSMSListener.onSend(false, response.code, response.message)
            return
        }
        val responseBeanTypeToken: TypeToken<*> = SendSmsResponseType()
        val responseBean = Gson().fromJson<ResponseBean<Any>>(response.body?.string(), responseBeanTypeToken.type)
        sendSMSListener.onSend(responseBean.code == 0, responseBean.code, responseBean.message)
    }
}

// AUCManagerImpl names it so
internal typealias SendSMSCallback = SendSmsCallback
