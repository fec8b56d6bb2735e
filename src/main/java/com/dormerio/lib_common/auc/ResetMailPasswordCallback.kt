/*
 * Reports the mail password reset reply to an OnResetPwdListener: -100 on a transport error, the
 * HTTP status on a non-200 reply or an unparsable body, and otherwise the server's code, where 0
 * means success.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.listener.OnResetPwdListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class ResetMailPasswordCallback (private val onResetPwdListener: OnResetPwdListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        onResetPwdListener.onReset(false, -100, e.message)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val code = response.code
        if (code != 200) {
            // The body is never read on this path, so it is closed here to release the connection.
            response.close()
            onResetPwdListener.onReset(false, response.code, response.message)
            return
        }
        val responseBeanTypeToken: TypeToken<*> = ResetMailPasswordResponseType()
        val responseBean = Gson().fromJsonOrNull<ResponseBean<Any>>(response.body?.string(), responseBeanTypeToken.type) ?: return onResetPwdListener.onReset(false, code, response.message)
        onResetPwdListener.onReset(responseBean.code == 0, responseBean.code, responseBean.message)
    }
}
