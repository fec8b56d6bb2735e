/*
 * Turns the SMS login reply into one OnLoginListener call: -100 and no user on a transport error,
 * the HTTP status and no user on a non-200 reply, and otherwise the server's code, where 0 means
 * logged in, along with the parsed UserBean.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.listener.OnLoginListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class SmsLoginCallback(private val onLoginListener: OnLoginListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        onLoginListener.onLogin(false, -100, null, e.message)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val code = response.code
        if (code != 200) {
            onLoginListener.onLogin(false, response.code, null, response.message)
            // The unread body is closed after the listener returns, freeing the connection.
            response.close()
            return
        }
        val responseBeanTypeToken: TypeToken<*> = SmsLoginResponseType()
        val responseBean = Gson().fromJson<ResponseBean<UserBean>>(response.body?.string(), responseBeanTypeToken.type)
        onLoginListener.onLogin(responseBean.code == 0, responseBean.code, responseBean.data, responseBean.message)
    }
}
