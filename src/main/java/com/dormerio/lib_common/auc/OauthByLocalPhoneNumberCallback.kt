/*
 * Converts the reply to a login by local phone number into one OnLoginListener.onLogin call
 * carrying success, code, the UserBean and a message. Transport errors report -100 with the
 * exception text, non-200 statuses report the HTTP code, and a 200 reply is parsed and judged by
 * its JSON code.
 */
package com.dormerio.lib_common.auc

import com.dormerio.lib_common.auc.listener.OnLoginListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class OauthByLocalPhoneNumberCallback(private val onLoginListener: OnLoginListener) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        onLoginListener.onLogin(false, -100, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.code != 200) {
            response.close()
            onLoginListener.onLogin(false, response.code, null, response.message)
        } else {
            val gson = Gson()
            val responseBean = gson.fromJson<ResponseBean<UserBean>>(response.body?.string(), OauthByLocalPhoneNumberBeanType().type)
            val isSuccess = responseBean.code == 0
            onLoginListener.onLogin(isSuccess, responseBean.code, responseBean.data, responseBean.message)
        }
    }
}
