/*
 * Reports the send-mail reply to a SendMailListener: -100 on a transport error, the HTTP status on
 * a non-200 reply or when the body cannot be parsed, and otherwise the server's code, with 0
 * meaning sent.
 */
package com.dormerio.lib_common.auc

import android.util.Log
import com.dormerio.lib_common.auc.listener.SendMailListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class SendMailCallback (private val onSendMailListener: SendMailListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        onSendMailListener.onSend(false, -100, e.message)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // Reading the body first lets the log show it on every reply; string() can be called only
        // once, so the parse reuses this text.
        val body = response.body?.string()
        Log.v("AUCManagerImpl", "sendMail onResponse body:$body")
        val code = response.code
        if (code != 200) {
            onSendMailListener.onSend(false, response.code, response.message)
            return
        }
        val responseBeanTypeToken: TypeToken<*> = SendMailResponseType()
        val responseBean = Gson().fromJsonOrNull<ResponseBean<Any>>(body, responseBeanTypeToken.type) ?: return onSendMailListener.onSend(false, code, response.message)
        onSendMailListener.onSend(responseBean.code == 0, responseBean.code, responseBean.message)
    }
}
