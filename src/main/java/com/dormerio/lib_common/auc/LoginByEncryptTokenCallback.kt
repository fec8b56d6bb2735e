/*
 * Reports a login reply to OnLoginListener. An IOException gives -100, a non-200 reply gives its
 * HTTP status and reason phrase, and otherwise the code, UserBean and message of the parsed
 * ResponseBean are passed on.
 */
package com.dormerio.lib_common.auc

import android.util.Log
import com.dormerio.lib_common.auc.listener.OnLoginListener
import com.dormerio.lib_common.auc.pojo.ResponseBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class LoginByEncryptTokenCallback(private val onLoginListener: OnLoginListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        onLoginListener.onLogin(isSuccess = false, resultCode = -100, info = null, msg = e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string()
        Log.i("AUCManagerImpl", "loginByEncryptToken_response body:" + body)
        if (response.code == 200) {
            val bean: ResponseBean<UserBean>? = Gson().fromJsonOrNull(body, object : TypeToken<ResponseBean<UserBean>>() {}.type)
            // With no bean, resultCode is response.code, which is always 200 on this branch. The
            // listener therefore sees a failure with code 200 rather than -100.
            if (bean == null) {
                onLoginListener.onLogin(isSuccess = false, resultCode = response.code, info = null, msg = response.message)
            } else {
                // Success is judged only by bean.code == 0.
                onLoginListener.onLogin(isSuccess = bean.code == 0, resultCode = bean.code, info = bean.data, msg = bean.message)
            }
        } else {
            onLoginListener.onLogin(isSuccess = false, resultCode = response.code, info = null, msg = response.message)
        }
    }
}
